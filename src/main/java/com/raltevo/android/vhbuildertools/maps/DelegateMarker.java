/*
 * Marker interface with no methods, used purely as a type.
 */
package com.raltevo.android.vhbuildertools.maps;

public interface DelegateMarker {
}
