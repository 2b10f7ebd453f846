package com.raltevo.android.vhbuildertools.storage3;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.analytics6.Hit;

/**
 * Deletes the hits of a visitor with the given data.
 */
public final class HitDeleter extends EntityDeletionOrUpdateAdapter<Hit> {

    public HitDeleter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "DELETE FROM `hits` WHERE `visitorId` = ? AND `data` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Hit entity) {
        statement.bindString(1, entity.getVisitorId());
        statement.bindString(2, entity.getData());
    }
}
