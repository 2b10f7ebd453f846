/*
 * The token kinds that JsonReader.peek returns: array and object bounds, names, scalar kinds,
 * NULL, END_DOCUMENT and ANY.
 */
package com.raltevo.android.vhbuildertools.json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JsonToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    LONG,
    BOOLEAN,
    NULL,
    END_DOCUMENT,
    ANY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
