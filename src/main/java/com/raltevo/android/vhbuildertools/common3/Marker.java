/*
 * Empty interface with no methods; implementing it only adds this supertype.
 */
package com.raltevo.android.vhbuildertools.common3;

public interface Marker {
}
