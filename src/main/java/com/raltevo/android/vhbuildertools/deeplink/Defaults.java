/*
 * Exposes the shared ConfigHolder instance as a constant to implementing types.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public interface Defaults {
    public static final ConfigHolder holder = ConfigHolder.instance;
}
