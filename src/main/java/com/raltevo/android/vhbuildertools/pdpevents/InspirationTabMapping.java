/*
 * Builds, when the class loads, a table from InspirationTab ordinal to switch case; the three
 * constants map to 1, 2 and 3 in declaration order.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

/**
 * Ordinal lookup table for switches over {@link InspirationTab}.
 */
public abstract class InspirationTabMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots start at 0. A constant missing at run time leaves its slot at 0 because the
        // NoSuchFieldError is swallowed, so that value falls to a switch's default branch.
        int[] mapping = new int[InspirationTab.values().length];
        try {
            mapping[InspirationTab.BE_INSPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InspirationTab.COMPLETE_THE_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InspirationTab.OTHER_PRODUCTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
