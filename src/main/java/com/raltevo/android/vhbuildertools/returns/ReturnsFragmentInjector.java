package com.raltevo.android.vhbuildertools.returns;

/**
 * Marker the fragment component implements so the ReturnsFragment can be injected from it.
 */
public interface ReturnsFragmentInjector {
}
