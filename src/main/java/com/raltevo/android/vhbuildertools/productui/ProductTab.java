/*
 * Lists three product page tabs, with Kotlin enum entries cached from values().
 */
package com.raltevo.android.vhbuildertools.productui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductTab {
    REVIEWS,
    DESCRIPTION,
    SIZE_GUIDE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
