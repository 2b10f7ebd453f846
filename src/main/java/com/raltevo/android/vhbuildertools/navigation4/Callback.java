/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public interface Callback {}
