/*
 * Declares a closeable database handle. It covers transaction control, statement compilation, raw
 * and SqlQuery-based queries (optionally cancellable), conflict-aware updates, and a
 * write-ahead-logging status check. Implementations supply every behavior.
 */
package com.raltevo.android.vhbuildertools.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    SqlStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SqlQuery query);

    Cursor query(SqlQuery query, CancellationSignal cancellationSignal);

    Cursor rawQuery(String sql);

    void setTransactionSuccessful();

    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    void yieldIfContended();
}
