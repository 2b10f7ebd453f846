/*
 * Looks up visitor rows in a Room database and maps each row to a Visitor built from its visitorId
 * and data columns. The constructor builds an inserter, a deleter and an updater that all share
 * the one database.
 */
package com.raltevo.android.vhbuildertools.analytics6;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.raltevo.android.vhbuildertools.storage3.VisitorDeleter;
import com.raltevo.android.vhbuildertools.storage3.VisitorInserter;
import com.raltevo.android.vhbuildertools.storage3.VisitorUpdater;

import java.util.ArrayList;

public final class VisitorDao {
    public final RoomDatabase database;
    public final VisitorInserter cacheDao;
    public final VisitorDeleter sessionDao;
    public final VisitorUpdater eventDao;

    public VisitorDao(@NonNull RoomDatabase database) {
        this.database = database;
        this.cacheDao = new VisitorInserter(database);
        this.sessionDao = new VisitorDeleter(database);
        this.eventDao = new VisitorUpdater(database);
    }

    public final ArrayList findByVisitorId(String visitorId) {
        // LIKE is used instead of "=", so "%" and "_" in visitorId act as wildcards, and SQLite's
        // LIKE ignores ASCII case by default; LIMIT 1 means the list holds at most one Visitor.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM visitors WHERE visitorId LIKE ? LIMIT 1", 1);
        statement.bindString(1, visitorId);
        // Room throws here if the call is made inside a suspending transaction, because this
        // blocking query would run outside it.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Throws IllegalArgumentException when the result set lacks either column, so a schema
            // change that renames them fails here instead of yielding nulls.
            int visitorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "visitorId");
            int dataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            ArrayList visitors = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                visitors.add(new Visitor(cursor.getString(visitorIdColumn), cursor.getString(dataColumn)));
            }
            return visitors;
        } finally {
            cursor.close();
            statement.release();
        }
    }

}
