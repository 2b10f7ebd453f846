package com.raltevo.android.vhbuildertools.category;

/**
 * Marker the fragment component implements so the CategoryFragment can be injected from it.
 */
public interface CategoryFragmentInjector {
}
