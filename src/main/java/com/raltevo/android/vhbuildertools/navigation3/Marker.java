/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.raltevo.android.vhbuildertools.navigation3;

public interface Marker {
}
