/*
 * Empty abstract base type declaring no members.
 */
package com.raltevo.android.vhbuildertools.feedback;

public abstract class FeedbackBase {
}
