package com.raltevo.android.vhbuildertools.cardtype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Holds no string value; reordering constants changes what ordinal() returns for each.
 */
public enum DeliveryType {
    STANDARD,
    EXPRESS,
    NOM,
    DD_EXP,
    // Same-day delivery; the not-deliverable filter reads the express flag for it.
    SAME_DAY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
