package com.raltevo.android.vhbuildertools.snackbar;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Despite the class name, this holds font sizes in sp (packed TextUnit values). They are
 * computed once at class load.
 */
public final class ThemeColors {

    /**
     * Defines a palette of font sizes.
     */
    public static final long fontSize12 = TextUnitKt.getSp(12);
    public static final long fontSize14 = TextUnitKt.getSp(14);
    public static final long fontSize16 = TextUnitKt.getSp(16);
    public static final long fontSize18 = TextUnitKt.getSp(18);
    public static final long fontSize20 = TextUnitKt.getSp(20);

    /**
     * All fields are static, so this instance has no state.
     */
    public static final ThemeColors instance = new ThemeColors();
    private ThemeColors() {}
}
