/*
 * Empty interface in the shared package that declares no methods or constants.
 */
package com.raltevo.android.vhbuildertools.shared;

public interface Marker {
}
