package com.raltevo.android.vhbuildertools.menu;

/**
 * Marker the fragment component implements so the MenuFragment can be injected from it.
 */
public interface MenuFragmentInjector {
}
