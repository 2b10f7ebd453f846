/*
 * Holds a Room database together with one HitInserter and one HitDeleter, both built on that same
 * database in the constructor, so callers reach the insert and delete helpers through a single
 * object.
 */
package com.raltevo.android.vhbuildertools.analytics6;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import com.raltevo.android.vhbuildertools.storage3.HitDeleter;
import com.raltevo.android.vhbuildertools.storage3.HitInserter;

public final class DaoProvider {
    public final RoomDatabase database;
    public final HitInserter visitorDao;
    public final HitDeleter sessionDao;

    public DaoProvider(@NonNull RoomDatabase database) {
        this.database = database;
        this.visitorDao = new HitInserter(database);
        this.sessionDao = new HitDeleter(database);
    }

}
