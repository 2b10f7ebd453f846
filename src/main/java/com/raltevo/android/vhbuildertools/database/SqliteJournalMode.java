/*
 * Exposes a single int constant, defaultValue, fixed at 0. The private constructor blocks outside
 * instantiation.
 */
package com.raltevo.android.vhbuildertools.database;

public final class SqliteJournalMode {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new SqliteJournalMode();
    }

    private SqliteJournalMode() {
    }
}
