/*
 * The two choices offered after an address error; entries privately caches their list.
 */
package com.raltevo.android.vhbuildertools.address;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorAction {
    TRY_AGAIN,
    ENTER_MANUALLY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
