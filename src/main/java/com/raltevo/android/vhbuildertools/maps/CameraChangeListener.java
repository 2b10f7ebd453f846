/*
 * Marker interface with no methods; it serves only as a type.
 */
package com.raltevo.android.vhbuildertools.maps;

public interface CameraChangeListener {
}
