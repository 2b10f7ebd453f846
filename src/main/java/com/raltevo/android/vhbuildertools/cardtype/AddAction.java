/*
 * Defines two actions, ADD and DELETE, each paired with a fixed capitalised string that getValue
 * returns unchanged, for example "Delete" for DELETE.
 */
package com.raltevo.android.vhbuildertools.cardtype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AddAction {
    ADD("Add"),
    DELETE("Delete");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    private AddAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
