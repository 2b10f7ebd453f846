/*
 * Room's implementation of Store.StoreDatabase, built around the single viewed_product table. Room
 * calls createOpenHelper, and the delegate there creates, drops and validates that table and runs
 * registered callbacks on create and open. onOpen stores the database and starts the invalidation
 * tracker before user callbacks run. The identity hash written into room_master_table is the same
 * string passed to RoomOpenHelper, which compares them on later opens. The DAO is created lazily
 * once, and clearAllTables empties the table.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("ktlint:standard:property-naming")
internal class Store_StoreDatabase_Impl : Store.StoreDatabase() {
    /**
     * Volatile, so the unlocked null check below sees a DAO fully published by another thread.
     */
    @Volatile
    private var _viewedProductsDAO: ViewedProductsDAO? = null

    /**
     * The first check skips the lock once the DAO exists. The second check inside the lock makes
     * sure racing threads create only one ViewedProductsDAO_Impl.
     */
    override fun viewedProductsDao(): ViewedProductsDAO {
        if (_viewedProductsDAO != null) {
            return _viewedProductsDAO!!
        } else {
            synchronized(this) {
                if (_viewedProductsDAO == null) {
                    _viewedProductsDAO = ViewedProductsDAO_Impl(this)
                }
                return _viewedProductsDAO!!
            }
        }
    }

    /**
     * Only viewed_product is observed. The empty maps mean there are no shadow tables or views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "viewed_product")

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate version 1 matches the @Database version.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // id is assigned by SQLite and sku5 has no unique index, so several rows may hold
                // the same sku5.
                db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_product` (`sku5` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f480b3da695d39acfd73096dd71d1a89')")
            }

            // After the drop, each registered callback is told about the destructive migration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `viewed_product`")
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set and the tracker initialised before user callbacks, so their
                // queries can be tracked.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!!.get(_i).onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected table shape, reads the actual one and compares them. On a
            // mismatch, it returns a failure message holding both descriptions.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsViewedProduct = HashMap<String, TableInfo.Column>(2)
                // sku5 is nullable TEXT and is not part of the primary key (position 0).
                _columnsViewedProduct.put("sku5", TableInfo.Column("sku5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // id is a non-null INTEGER and the first primary-key column.
                _columnsViewedProduct.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysViewedProduct = HashSet<TableInfo.ForeignKey>(0)
                val _indicesViewedProduct = HashSet<TableInfo.Index>(0)
                val _infoViewedProduct = TableInfo("viewed_product", _columnsViewedProduct, _foreignKeysViewedProduct, _indicesViewedProduct)
                val _existingViewedProduct = TableInfo.read(db, "viewed_product")
                if (!_infoViewedProduct.equals(_existingViewedProduct)) {
                    return RoomOpenHelper.ValidationResult(false, "viewed_product(uk.co.ralvavio.nbrownapp.database.ViewedProduct).\n" +
                            " Expected:\n" + _infoViewedProduct + "\n" +
                            " Found:\n" + _existingViewedProduct)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "f480b3da695d39acfd73096dd71d1a89", "1cabf1bc54d18ca4971973805f90092e")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    public override fun clearAllTables() {
        // Blocking writes must not run on the main thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `viewed_product`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction is always ended, even if the delete throws. The WAL is then
            // checkpointed, and VACUUM runs only outside a transaction, since SQLite rejects it
            // inside one.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * There are no auto migrations, so only explicit migrations or a destructive rebuild can
     * change the schema.
     */
    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList<Migration>()

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Lists the converters that ViewedProductsDAO_Impl needs, keyed by the DAO interface.
        _typeConvertersMap.put(ViewedProductsDAO::class.java, ViewedProductsDAO_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }
}
