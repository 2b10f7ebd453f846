/*
 * Error sources for address search; ErrorContent chooses its message from these.
 */
package com.raltevo.android.vhbuildertools.addresssearch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UiState {
    NETWORK,
    GENERIC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
