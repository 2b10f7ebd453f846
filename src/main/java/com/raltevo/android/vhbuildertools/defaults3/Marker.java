/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.raltevo.android.vhbuildertools.defaults3;

public interface Marker {
}
