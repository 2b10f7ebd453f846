/*
 * Holds the int constant NONE, assigned zero in a static initializer.
 */
package com.raltevo.android.vhbuildertools.imageloader;

public final class NoneConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new NoneConstants();
    }

    private NoneConstants() {

    }
}
