/*
 * Empty marker interface with no methods for implementers to supply.
 */
package com.raltevo.android.vhbuildertools.imageutil;

public interface RequestListener {}
