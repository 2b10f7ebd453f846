/*
 * Holds defaultValue, fixed at 0 on class initialisation, with no usable instances.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public final class Flags {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new Flags();
    }

    private Flags() {
    }
}
