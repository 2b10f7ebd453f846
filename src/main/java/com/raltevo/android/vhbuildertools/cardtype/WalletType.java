/*
 * Holds one wallet type, GOOGLE_PAY, whose getValue returns the fixed short string "GPay" rather
 * than the constant name.
 */
package com.raltevo.android.vhbuildertools.cardtype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WalletType {
    GOOGLE_PAY("GPay");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    private WalletType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
