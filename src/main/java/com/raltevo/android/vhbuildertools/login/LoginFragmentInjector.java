package com.raltevo.android.vhbuildertools.login;

/**
 * Marker the fragment component implements so the LoginFragment can be injected from it.
 */
public interface LoginFragmentInjector {
}
