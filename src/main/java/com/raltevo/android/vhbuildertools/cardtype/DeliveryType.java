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
    DD_EXP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
