package com.raltevo.android.vhbuildertools.main;

/**
 * Marker the activity component implements so the MainActivity can be injected from it.
 */
public interface MainActivityInjector {
}
