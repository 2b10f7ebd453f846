/*
 * Holds one eagerly created shared instance; the private constructor prevents others.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    private ConfigHolder() {
    }
}
