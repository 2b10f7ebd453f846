/*
 * Three delivery instruction kinds, each paired with a page number from 0 to 2 in declaration
 * order; $ENTRIES holds the Kotlin entries list.
 */
package com.raltevo.android.vhbuildertools.delivery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryInstructionType {
    DELIVERY_OVERVIEW(0),
    LEAVE_WITH_NEIGHBOUR(1),
    OTHER_INSTR(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int page;

    private DeliveryInstructionType(int page) {
        this.page = page;
    }
}
