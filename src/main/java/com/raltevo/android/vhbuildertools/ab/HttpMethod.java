/*
 * Enum of Get and Post, with a private entries list built from values().
 */
package com.raltevo.android.vhbuildertools.ab;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HttpMethod {
    Get, Post;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
