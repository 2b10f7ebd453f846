/*
 * Empty marker interface declaring no methods.
 */
package com.raltevo.android.vhbuildertools.feedback;

public interface FeedbackMarker {
}
