/*
 * Fills an array once, at class load, indexed by SortOption ordinal, with the values 1 to 6 in
 * declaration order. For example, MOST_HELPFUL has ordinal 1, so mapping[1] is 2.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

/* Lookup table that maps sort option ordinals to switch case indices. */
public abstract class SortOptionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SortOption.values().length];
        // Each store is guarded on its own, so a NoSuchFieldError for one constant leaves its slot
        // at 0, the array default, while the rest are still filled.
        try {
            mapping[SortOption.MOST_RECENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SortOption.MOST_HELPFUL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SortOption.RATING_HIGH_TO_LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SortOption.RATING_LOW_TO_HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SortOption.OLDEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SortOption.REVIEWS_WITH_IMAGES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
