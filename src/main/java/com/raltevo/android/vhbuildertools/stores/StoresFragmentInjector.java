package com.raltevo.android.vhbuildertools.stores;

/**
 * Marker the fragment component implements so the StoresFragment can be injected from it.
 */
public interface StoresFragmentInjector {
}
