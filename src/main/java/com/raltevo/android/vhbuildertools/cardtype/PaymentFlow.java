/*
 * Lists four payment flows, each tied to a string that getValue returns. Each string is the
 * constant name lowercased with underscores turned into hyphens, e.g. ADD_CARD_MYACCOUNT gives
 * "add-card-myaccount".
 */
package com.raltevo.android.vhbuildertools.cardtype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentFlow {
    CARD_CHECKOUT("card-checkout"),
    MAKE_A_PAYMENT_CHECKOUT("make-a-payment-checkout"),
    MAKE_A_PAYMENT_MYACCOUNT("make-a-payment-myaccount"),
    ADD_CARD_MYACCOUNT("add-card-myaccount");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    private PaymentFlow(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
