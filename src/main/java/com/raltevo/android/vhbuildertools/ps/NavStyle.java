/*
 * Two navigation styles; $ENTRIES wraps values() as a Kotlin EnumEntries list in declaration
 * order.
 */
package com.raltevo.android.vhbuildertools.ps;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavStyle {
    DEFAULT,
    WEAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
