/*
 * Maps Ltr to 1 and Rtl to 2, leaving 0 for any other ordinal. Each assignment sits in its own
 * try, so a constant missing at runtime leaves its slot at 0 instead of failing class setup.
 */
package com.raltevo.android.vhbuildertools.layout3;

import androidx.compose.ui.unit.LayoutDirection;

// Ordinal lookup table used by switches over LayoutDirection.
public abstract class LayoutDirectionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LayoutDirection.values().length];
        try {
            mapping[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
