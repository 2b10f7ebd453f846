/*
 * Lookup table from Precision ordinals to switch case numbers: EXACT to 1, INEXACT to 2 and
 * AUTOMATIC to 3. Each write is guarded, so a constant missing at runtime leaves its slot at 0.
 */
package com.raltevo.android.vhbuildertools.imageutil;

import coil.size.Precision;

public abstract class PrecisionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Precision.values().length];
        try {
            mapping[Precision.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Precision.INEXACT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Precision.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
