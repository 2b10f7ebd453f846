package com.raltevo.android.vhbuildertools.account;

/**
 * Marker the fragment component implements so the AccountFragment can be injected from it.
 */
public interface AccountFragmentInjector {
}
