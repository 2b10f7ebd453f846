/*
 * Three tab choices in fixed declaration order; their ordinals 0 to 2 index the table in
 * InspirationTabMapping.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InspirationTab {
    BE_INSPIRED,
    COMPLETE_THE_SET,
    OTHER_PRODUCTS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
