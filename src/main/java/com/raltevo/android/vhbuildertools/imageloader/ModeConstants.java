/*
 * Holds the int constant MODE, assigned zero in a static initializer.
 */
package com.raltevo.android.vhbuildertools.imageloader;

public final class ModeConstants {

    public static final int MODE;

    static {
        MODE = 0;
        new ModeConstants();
    }

    private ModeConstants() {

    }

}
