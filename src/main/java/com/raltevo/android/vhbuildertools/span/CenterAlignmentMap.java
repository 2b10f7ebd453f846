package com.raltevo.android.vhbuildertools.span;

import android.text.Layout;

public abstract class CenterAlignmentMap {
    // Maps each text alignment to its branch in a when expression; only center alignment has one.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Layout.Alignment.values().length];
        // If the constant is missing at run time, its entry stays 0, which matches no branch.
        try {
            mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
