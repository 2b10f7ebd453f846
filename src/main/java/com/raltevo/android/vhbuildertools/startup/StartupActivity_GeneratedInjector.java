package com.raltevo.android.vhbuildertools.startup;

/**
 * Marker the activity component implements so NbStartupActivity can be injected from it.
 */
public interface StartupActivity_GeneratedInjector {
}
