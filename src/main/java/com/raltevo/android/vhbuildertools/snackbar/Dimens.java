/*
 * Holds 8 and 16 as float constants plus a shared instance; the constructor is private.
 */
package com.raltevo.android.vhbuildertools.snackbar;

public final class Dimens {

    /**
     * Dimension aliases for spacings.
     */
    public static final float spacingSmall = 8;
    public static final float spacingLarge = 16;

    public static final Dimens instance = new Dimens();
    private Dimens() {}
}
