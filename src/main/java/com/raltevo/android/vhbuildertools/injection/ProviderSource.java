/*
 * Marker interface with no methods. AppComponent2's adapters cast it to ProviderGraph, which
 * implements it.
 */
package com.raltevo.android.vhbuildertools.injection;

public interface ProviderSource {
}
