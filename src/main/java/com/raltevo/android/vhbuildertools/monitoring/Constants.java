/*
 * Holds a single int constant, NONE, set to zero during class initialization.
 */
package com.raltevo.android.vhbuildertools.monitoring;

public final class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        new Constants();
    }

    private Constants() {
    }
}
