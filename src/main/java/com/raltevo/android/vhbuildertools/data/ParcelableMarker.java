/*
 * An empty abstract class; any use of it rests on the type alone.
 */
package com.raltevo.android.vhbuildertools.data;

public abstract class ParcelableMarker {
}
