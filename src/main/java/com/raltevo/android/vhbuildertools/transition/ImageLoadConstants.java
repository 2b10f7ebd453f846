/*
 * Holds the int constant ZERO, assigned 0 in the static initializer.
 */
package com.raltevo.android.vhbuildertools.transition;

public final class ImageLoadConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ImageLoadConstants();
    }

    private ImageLoadConstants() {
    }
}
