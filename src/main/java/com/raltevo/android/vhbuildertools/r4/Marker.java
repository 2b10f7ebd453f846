/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.raltevo.android.vhbuildertools.r4;

public interface Marker {
}
