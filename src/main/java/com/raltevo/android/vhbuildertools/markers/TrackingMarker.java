/*
 * Empty marker interface; implementors gain a type to check but no methods.
 */
package com.raltevo.android.vhbuildertools.markers;

public interface TrackingMarker {
}
