package com.raltevo.android.vhbuildertools.snackbar;

import com.raltevo.android.vhbuildertools.common.BottomSheetHost;

/**
 * Despite the class name, this holds font sizes built by BottomSheetHost.intToPackedSize. They are
 * computed once at class load.
 */
public final class ThemeColors {

    /**
     * Defines a palette of font sizes.
     */
    public static final long fontSize12 = BottomSheetHost.intToPackedSize(12);
    public static final long fontSize14 = BottomSheetHost.intToPackedSize(14);
    public static final long fontSize16 = BottomSheetHost.intToPackedSize(16);
    public static final long fontSize18 = BottomSheetHost.intToPackedSize(18);
    public static final long fontSize20 = BottomSheetHost.intToPackedSize(20);

    /**
     * All fields are static, so this instance has no state.
     */
    public static final ThemeColors instance = new ThemeColors();
    private ThemeColors() {}
}
