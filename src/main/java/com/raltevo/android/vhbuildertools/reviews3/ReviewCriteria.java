/*
 * Three review criteria, VALUE, QUALITY and FIT, each with a capitalised key, e.g. "Fit" for FIT.
 * The key is read through getKey, not getValue as in the sibling enums.
 */
package com.raltevo.android.vhbuildertools.reviews3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewCriteria {
    VALUE("Value"),
    QUALITY("Quality"),
    FIT("Fit");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    private ReviewCriteria(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
