/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.raltevo.android.vhbuildertools.a70;

public interface ReviewMarker {
}
