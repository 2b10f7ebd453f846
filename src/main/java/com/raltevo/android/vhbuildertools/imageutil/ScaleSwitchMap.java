/*
 * Maps Scale ordinals to case numbers, FILL to 1 and FIT to 2, with no NoSuchFieldError guards.
 */
package com.raltevo.android.vhbuildertools.imageutil;

import coil.size.Scale;

public abstract class ScaleSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Scale.values().length];
        mapping[Scale.FILL.ordinal()] = 1;
        mapping[Scale.FIT.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
