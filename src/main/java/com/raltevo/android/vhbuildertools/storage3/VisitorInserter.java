package com.raltevo.android.vhbuildertools.storage3;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.analytics6.Visitor;

/**
 * Inserts a visitor's cached data, replacing the row the visitor already has.
 */
public final class VisitorInserter extends EntityInsertionAdapter<Visitor> {

    public VisitorInserter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `visitors` (`visitorId`,`data`) VALUES (?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Visitor entity) {
        statement.bindString(1, entity.getVisitorId());
        statement.bindString(2, entity.getData());
    }
}
