/*
 * Builds a table from CachePolicy ordinal to switch case number when the class loads.
 */
package com.raltevo.android.vhbuildertools.cache2;

// Maps CachePolicy ordinals to the case indices used by switch statements
public abstract class CachePolicySwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots not assigned below stay 0. With the declared order, CacheFirst (ordinal 0) maps to
        // 3 and CacheOnly (ordinal 1) maps to 1.
        int[] mapping = new int[CachePolicy.values().length];
        try {
            // NoSuchFieldError is swallowed, so a missing constant just leaves its slot at 0.
            mapping[CachePolicy.CacheOnly.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CachePolicy.NetworkOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CachePolicy.CacheFirst.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CachePolicy.NetworkFirst.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CachePolicy.CacheAndNetwork.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
