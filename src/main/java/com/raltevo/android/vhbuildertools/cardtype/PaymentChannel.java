/*
 * Declares one payment channel, MOBILE_APP, whose getValue returns the lowercase string
 * "mobileapp"; each further channel would need its own constant and string.
 */
package com.raltevo.android.vhbuildertools.cardtype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentChannel {
    MOBILE_APP("mobileapp");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    private PaymentChannel(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
