/*
 * Non-instantiable holder of one int constant, DEFAULT_VALUE, which the static initializer sets to
 * zero.
 */
package com.raltevo.android.vhbuildertools.installreferrer;

public final class ReferrerConstants {
    public static final int DEFAULT_VALUE;

    private ReferrerConstants() {
    }

    static {
        DEFAULT_VALUE = 0;
        ReferrerConstants.class.getClassLoader();
    }
}
