package com.raltevo.android.vhbuildertools.room;

import com.raltevo.android.vhbuildertools.database.DatabaseOpenHelper;

public interface DelegateHolder {
    /**
     * Implementers hand out a DatabaseOpenHelper through this single accessor.
     */
    DatabaseOpenHelper getDelegate();
}
