package com.raltevo.android.vhbuildertools.x2;

// Maps filter types to the case numbers used in switches over them.
public abstract class SmoothingTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Constants given no case keep 0.
        int[] mapping = new int[SmoothingFilter.FilterType.values().length];
        // NoSuchFieldError is ignored, so a constant missing at run time leaves its slot at 0.
        try {
            mapping[SmoothingFilter.FilterType.Impulse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SmoothingFilter.FilterType.Lsq2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
