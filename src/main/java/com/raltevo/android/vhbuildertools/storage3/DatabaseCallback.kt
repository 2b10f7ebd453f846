/*
 * Supplies the schema hooks that Room's open helper calls for a local store of visitors and hits
 * at schema version 2. It creates or drops the two tables and forwards create, open and
 * destructive-migration events to callback lists read from the owning database object. On open, it
 * hands the connection to that object before starting its invalidation tracker. Validation
 * compares the live tables with the expected column definitions and reports the first mismatch.
 */
package com.raltevo.android.vhbuildertools.storage3

import com.abtasty.flagship.database.DefaultDatabase_Impl
import com.raltevo.android.vhbuildertools.database.SupportSQLiteDatabase
import com.raltevo.android.vhbuildertools.dbutil.DBUtil
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import com.raltevo.android.vhbuildertools.roomutil.TableInfo
import com.raltevo.android.vhbuildertools.roomutil.TableInfo.Column
import com.raltevo.android.vhbuildertools.roomutil.TableInfo.ForeignKey
import com.raltevo.android.vhbuildertools.roomutil.TableInfo.Index
import com.raltevo.android.vhbuildertools.sqliteframework.FrameworkSQLiteDatabase

class DatabaseCallback(
        private val database: DefaultDatabase_Impl
) : RoomOpenHelper.Delegate(2) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `visitors` (`visitorId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`visitorId`))")
        // In hits the autoincrementing id is the key, so one visitorId may own many hit rows,
        // unlike visitors where visitorId is the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hits` (`visitorId` TEXT NOT NULL, `data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // IF NOT EXISTS lets this run on a file that already holds the tables, and the master row
        // stores the identity hash Room checks on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                " VALUES(42, '153c86145807fbdbf19c1317e3551b74')")
    }

    /**
     * Only the two entity tables are dropped and room_master_table stays; each listed callback
     * hears of the destructive migration after the drops.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `visitors`")
        db.execSQL("DROP TABLE IF EXISTS `hits`")
        // Registered database callbacks
        val callbacks = DefaultDatabase_Impl.e(database)
        if (callbacks != null) {
            for (callback in callbacks as List<RoomDatabase.Callback>) {
                callback.onDestructiveMigration(db)
            }
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = DefaultDatabase_Impl.g(database)
        if (callbacks != null) {
            for (callback in callbacks as List<RoomDatabase.Callback>) {
                callback.onCreate(db)
            }
        }
    }

    /**
     * The cast throws ClassCastException for any connection that is not a FrameworkSQLiteDatabase.
     * Listed callbacks run only after the invalidation tracker is set up on this connection.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the opened database on the owning database instance
        DefaultDatabase_Impl.f(database, db as FrameworkSQLiteDatabase)
        database.internalInitInvalidationTracker(db)
        val callbacks = DefaultDatabase_Impl.h(database)
        if (callbacks != null) {
            for (callback in callbacks as List<RoomDatabase.Callback>) {
                callback.onOpen(db)
            }
        }
    }

    /**
     * Removes full-text-search sync triggers before migrations run.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Each expected column gives name, type, not-null flag and primary key position. For example,
     * visitorId is position 1 in visitors but 0 in hits, where id is 1. No foreign keys or indices
     * are expected.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val columns1 = HashMap<String, Column>(2)
        columns1["visitorId"] = Column("visitorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns1["data"] = Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val foreignKeys1 = HashSet<ForeignKey>(0)
        val indices1 = HashSet<Index>(0)
        val info1 = TableInfo("visitors", columns1, foreignKeys1, indices1)
        val existing1 = TableInfo.read(db, "visitors")
        // A mismatch returns at once, so hits is not checked when visitors differs, and the
        // message shows both the expected and the found layout.
        if (info1 != existing1) {
            return ValidationResult(false, "visitors(com.abtasty.flagship.database.Visitor).\n"
                    + " Expected:\n" + info1 + "\n" + " Found:\n" + existing1
            )
        }
        val columns2 = HashMap<String, Column>(3)
        columns2["visitorId"] = Column("visitorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns2["data"] = Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns2["id"] = Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        val foreignKeys2 = HashSet<ForeignKey>(0)
        val indices2 = HashSet<Index>(0)
        val info2 = TableInfo("hits", columns2, foreignKeys2, indices2)
        val existing2 = TableInfo.read(db, "hits")
        if (info2 != existing2) {
            return ValidationResult(false, "hits(com.abtasty.flagship.database.Hit).\n"
                    + " Expected:\n" + info2 + "\n" + " Found:\n" + existing2
            )
        }
        return ValidationResult(true, null)
    }
}
