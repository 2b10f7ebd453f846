/*
 * Builds, when the class loads, a table from PdpTab ordinal to switch case: REVIEWS maps to 1,
 * DESCRIPTION to 2 and SIZE_GUIDE to 3. Any other PdpTab constant keeps 0, as does one missing at
 * run time, because the NoSuchFieldError is swallowed.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.pdptabs.PdpTab;

/**
 * Ordinal lookup table for switches over {@link PdpTab}.
 */
public abstract class TabContentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PdpTab.values().length];
        try {
            mapping[PdpTab.REVIEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PdpTab.DESCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PdpTab.SIZE_GUIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
