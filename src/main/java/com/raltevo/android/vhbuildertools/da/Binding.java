/*
 * Marker interface with no methods for implementers to supply.
 */
package com.raltevo.android.vhbuildertools.da;

public interface Binding {}
