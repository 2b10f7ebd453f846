package com.raltevo.android.vhbuildertools.storage3;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.analytics6.Visitor;

/**
 * Updates a visitor's row, found by its visitor id.
 */
public final class VisitorUpdater extends EntityDeletionOrUpdateAdapter<Visitor> {

    public VisitorUpdater(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `visitors` SET `visitorId` = ?,`data` = ? WHERE `visitorId` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Visitor entity) {
        statement.bindString(1, entity.getVisitorId());
        statement.bindString(2, entity.getData());
        statement.bindString(3, entity.getVisitorId());
    }
}
