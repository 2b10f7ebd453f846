/*
 * Two search modes. $ENTRIES holds the Kotlin entries list, built from values() once when the
 * class loads.
 */
package com.raltevo.android.vhbuildertools.search3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchMode {
    PREDICTIVE_SEARCH,
    RECENT_SEARCH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
