package com.raltevo.android.vhbuildertools.stores;

/**
 * Marker the fragment component implements so the StoreDetailsFragment can be injected from it.
 */
public interface StoreDetailsFragmentInjector {
}
