/*
 * Singleton whose only state is a compile-time constant debug switch, fixed at true.
 */
package com.raltevo.android.vhbuildertools.config;

public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final boolean debugEnabled = true;

    private FeatureFlags() {
    }
}
