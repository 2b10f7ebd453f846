/*
 * Gives implementing types direct access to the shared FeatureFlags singleton.
 */
package com.raltevo.android.vhbuildertools.config;

public interface FlagsHolder {
    public static final com.raltevo.android.vhbuildertools.config.FeatureFlags flags = FeatureFlags.INSTANCE;
}
