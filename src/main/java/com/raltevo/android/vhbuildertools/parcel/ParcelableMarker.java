/*
 * Marker interface with no members.
 */
package com.raltevo.android.vhbuildertools.parcel;

public interface ParcelableMarker {
}
