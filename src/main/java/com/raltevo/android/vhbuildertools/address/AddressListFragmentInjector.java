package com.raltevo.android.vhbuildertools.address;

/**
 * Marker the fragment component implements so the AddressListFragment can be injected from it.
 */
public interface AddressListFragmentInjector {
}
