/*
 * Marker interface with no methods, taken by the DefaultComponent constructor.
 */
package com.raltevo.android.vhbuildertools.components;

public interface Callback {
}
