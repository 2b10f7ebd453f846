package com.raltevo.android.vhbuildertools.help;

/**
 * Marker the fragment component implements so the HelpFragment can be injected from it.
 */
public interface HelpFragmentInjector {
}
