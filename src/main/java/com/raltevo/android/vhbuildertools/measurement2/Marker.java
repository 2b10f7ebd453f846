/*
 * Empty marker interface declaring no methods.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public interface Marker {
}
