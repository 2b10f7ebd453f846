/*
 * Two constants, MOST_RECENT and FAVOURABLE_AND_CRITICAL; ENTRIES holds them as an EnumEntries
 * list in declaration order.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewFilter {
    MOST_RECENT,
    FAVOURABLE_AND_CRITICAL;

    private static final EnumEntries<ReviewFilter> ENTRIES = EnumEntriesKt.enumEntries(values());
}
