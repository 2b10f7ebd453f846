/*
 * Lists the four sign-in and loyalty membership states, with Kotlin enum entries built once from
 * values().
 */
package com.raltevo.android.vhbuildertools.loyalty3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoyaltyState {
    NOT_SIGNED_IN,
    SIGNED_IN_HAS_LOYALTY,
    SIGNED_IN_DOESNT_HAVE_LOYALTY,
    SIGNED_IN_ON_DIFFERENT_BRAND;

    private static final EnumEntries<LoyaltyState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
