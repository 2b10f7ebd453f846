package com.raltevo.android.vhbuildertools.storage3;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.analytics6.Hit;

/**
 * Inserts a hit waiting to be sent; its id is given by the table.
 */
public final class HitInserter extends EntityInsertionAdapter<Hit> {

    public HitInserter(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `hits` (`visitorId`,`data`) VALUES (?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Hit entity) {
        statement.bindString(1, entity.getVisitorId());
        statement.bindString(2, entity.getData());
    }
}
