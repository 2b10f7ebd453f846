package com.raltevo.android.vhbuildertools.address;

/**
 * Marker the fragment component implements so the AddressFragment can be injected from it.
 */
public interface AddressFragmentInjector {
}
