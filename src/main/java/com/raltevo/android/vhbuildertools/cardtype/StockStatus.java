/*
 * Maps six stock states to two-letter codes that getValue returns, e.g. IN_STOCK gives "OK" and
 * OUT_OF_STOCK gives "RS". The codes do not follow the constant names, so check them here.
 */
package com.raltevo.android.vhbuildertools.cardtype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StockStatus {
    IN_STOCK("OK"),
    OUT_OF_STOCK("RS"),
    LOW_STOCK("LO"),
    TO_FOLLOW("TF"),
    IDENTICAL_SUB("SI"),
    NO_ALTERNATIVE_SUB("SB");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    private StockStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
