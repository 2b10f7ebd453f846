package com.raltevo.android.vhbuildertools.settings;

/**
 * Marker the activity component implements so the SettingsActivity can be injected from it.
 */
public interface SettingsActivityInjector {
}
