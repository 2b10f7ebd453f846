/*
 * Two kinds of content, Text or Binary, with Kotlin enum entries built when the class loads.
 */
package com.raltevo.android.vhbuildertools.session2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    Text,
    Binary;

    private static final EnumEntries<ContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
