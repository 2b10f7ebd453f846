package com.raltevo.android.vhbuildertools.search3;

/**
 * Maps {@link SearchMode} ordinals to the branch numbers of a {@code when} over them.
 */
public abstract class SearchTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only the predictive mode gets branch 1; the recent mode stays 0, the no-match value.
        int[] mapping = new int[SearchMode.values().length];
        try {
            // If the constant is missing at runtime the error is swallowed and its slot stays 0.
            mapping[SearchMode.PREDICTIVE_SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
