/*
 * Exposes defaultValue, set to 0 when the class initialises; no instances are kept.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public final class Constants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new Constants();
    }

    private Constants() {
    }
}
