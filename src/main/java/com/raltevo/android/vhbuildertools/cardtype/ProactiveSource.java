/*
 * Two sources, PROACTIVE and REACTIVE, each holding a capitalised word that getValue returns, e.g.
 * "Reactive" for REACTIVE; the word matches the constant name.
 */
package com.raltevo.android.vhbuildertools.cardtype;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProactiveSource {
    PROACTIVE("Proactive"),
    REACTIVE("Reactive");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    private ProactiveSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
