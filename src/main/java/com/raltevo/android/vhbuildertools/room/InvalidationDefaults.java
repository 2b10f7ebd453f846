/*
 * Holds DEFAULT, fixed at 0; the private constructor prevents construction from outside.
 */
package com.raltevo.android.vhbuildertools.room;

public final class InvalidationDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new InvalidationDefaults();
    }

    private InvalidationDefaults() {
    }
}
