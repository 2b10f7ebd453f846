/*
 * Declares a closeable helper that reports a database name, toggles write-ahead logging and hands
 * out a writable SqlDatabase.
 */
package com.raltevo.android.vhbuildertools.database;

import java.io.Closeable;

public interface SqlOpenHelper extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqlDatabase getWritableDatabase();
}
