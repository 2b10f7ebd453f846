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

/**
 * Reads visitors and owns the insert, delete and update helpers, all built over the same database.
 */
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
        // LIKE makes '%' and '_' in visitorId act as wildcards. LIMIT 1 caps the result at one
        // row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM visitors WHERE visitorId LIKE ? LIMIT 1", 1);
        statement.bindString(1, visitorId);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, statement, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "visitorId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "data");
            // The list is sized from the row count. With no match it is empty, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new Visitor(query.getString(columnIndex), query.getString(columnIndex2)));
            }
            return arrayList;
        } finally {
            query.close();
            statement.release();
        }
    }

}
