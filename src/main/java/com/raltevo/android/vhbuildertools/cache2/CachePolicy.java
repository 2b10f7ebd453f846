/*
 * Five cache policies that name whether data comes from cache, network, or both, and in what
 * order.
 */
package com.raltevo.android.vhbuildertools.cache2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CachePolicy {
    CacheFirst,
    CacheOnly,
    NetworkFirst,
    NetworkOnly,
    CacheAndNetwork;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
