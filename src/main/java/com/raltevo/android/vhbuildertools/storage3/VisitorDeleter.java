package com.raltevo.android.vhbuildertools.storage3;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.analytics6.Visitor;

/**
 * Deletes a visitor's row, found by its visitor id.
 */
public final class VisitorDeleter extends EntityDeletionOrUpdateAdapter<Visitor> {

    public VisitorDeleter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "DELETE FROM `visitors` WHERE `visitorId` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Visitor entity) {
        statement.bindString(1, entity.getVisitorId());
    }
}
