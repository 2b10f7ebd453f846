/*
 * Holds NONE, a zero int constant; the constructor is private.
 */
package com.raltevo.android.vhbuildertools.a8;

public final class NavIds {

    public static final int NONE;

    static {
        NONE = 0;
        new NavIds();
    }

    private NavIds() {
    }
}
