/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.raltevo.android.vhbuildertools.da;

public interface Provider {}
