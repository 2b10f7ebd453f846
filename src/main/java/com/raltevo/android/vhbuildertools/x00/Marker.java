/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.raltevo.android.vhbuildertools.x00;

public interface Marker {
}
