/*
 * Implements the abstract database declared in RalvaVioDatabase: the open helper that creates,
 * migrates and validates the two tables, the invalidation tracker, clearing of the tables, and
 * lazily built DAO objects. createOpenHelper wraps a RoomOpenHelper delegate for version 4. On a
 * new file Room runs createAllTables and records the identity hash. On an older file it runs the
 * migrations and then onValidateSchema, which compares the live tables with the expected columns.
 * getAutoMigrations supplies the step from 2 to 3, and the builder's manual migrations cover the
 * other steps.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.dropFtsSyncTriggers

public class RalvaVioDatabase_Impl : RalvaVioDatabase() {
  /**
   * Each DAO is built on its first request and then reused, and lazy's default synchronized mode
   * yields one instance even when two threads ask at the same time.
   */
  private val _bagItemDao: Lazy<BagItemDao> = lazy {
    BagItemDao_Impl(this)
  }

  private val _wishItemDao: Lazy<WishItemDao> = lazy {
    WishItemDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // These statements define the current schema, including sku5 and offerNumber, so a fresh
        // install never runs any migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BagItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku7` TEXT NOT NULL, `sku9` TEXT NOT NULL, `offerNumber` INTEGER NOT NULL, `product` TEXT NOT NULL, `quantities` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WishListItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku7` TEXT NOT NULL, `sku9` TEXT NOT NULL, `sku5` TEXT NOT NULL, `offerNumber` INTEGER NOT NULL, `product` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // RoomOpenHelper reads this hash back on later opens and compares it with the hash passed
        // below, which catches a schema change made without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9faa549ef8ecf2d8e50edec53d7398c3')")
      }

      // Runs only when Room falls back to a destructive migration, and it tells each registered
      // callback after both tables are dropped.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `BagItem`")
        db.execSQL("DROP TABLE IF EXISTS `WishListItem`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the open connection for the base class and starts change tracking before the user
        // callbacks run, so those callbacks already see a working tracker.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // pre-migration cleanup
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. The first mismatch returns a failure that shows both shapes, and Room then
      // refuses to open the database.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsBagItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // The third argument marks the column NOT NULL, and the fourth is its primary-key
        // position: 1 makes id the only key column, and 0 keeps a column out of the key.
        _columnsBagItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("sku7", TableInfo.Column("sku7", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("sku9", TableInfo.Column("sku9", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // For example, a version 3 file upgraded without MIGRATION_3_4 would lack offerNumber, so
        // the table read from the file would differ and validation would fail here.
        _columnsBagItem.put("offerNumber", TableInfo.Column("offerNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("product", TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBagItem.put("quantities", TableInfo.Column("quantities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBagItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBagItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBagItem: TableInfo = TableInfo("BagItem", _columnsBagItem, _foreignKeysBagItem,
            _indicesBagItem)
        val _existingBagItem: TableInfo = TableInfo.read(db, "BagItem")
        if (!_infoBagItem.equals(_existingBagItem)) {
          return ValidationResult(false,
              """
              BagItem(uk.co.ralvavio.nbrownapp.database.BagItem).
               Expected:
              ${_infoBagItem}
               Found:
              ${_existingBagItem}
              """.trimIndent())
        }
        val _columnsWishListItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsWishListItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("sku7", TableInfo.Column("sku7", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("sku9", TableInfo.Column("sku9", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Only WishListItem has sku5, which MIGRATION_1_2 adds, and only BagItem has quantities.
        _columnsWishListItem.put("sku5", TableInfo.Column("sku5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("offerNumber", TableInfo.Column("offerNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWishListItem.put("product", TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWishListItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWishListItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWishListItem: TableInfo = TableInfo("WishListItem", _columnsWishListItem,
            _foreignKeysWishListItem, _indicesWishListItem)
        val _existingWishListItem: TableInfo = TableInfo.read(db, "WishListItem")
        if (!_infoWishListItem.equals(_existingWishListItem)) {
          return ValidationResult(false,
              """
              WishListItem(uk.co.ralvavio.nbrownapp.database.WishListItem).
               Expected:
              ${_infoWishListItem}
               Found:
              ${_existingWishListItem}
              """.trimIndent())
        }
        return ValidationResult(true, null)
      }
    }, "9faa549ef8ecf2d8e50edec53d7398c3", "eadaad3a11c276c4e598f9de1d1d87f7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The SQLite helper comes from the factory held in the configuration, so a factory set on the
    // builder is the one used here.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only the two entity tables are watched, and both maps stay empty because there are no shadow
    // tables or views.
    return androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "BagItem", "WishListItem")
  }

  public override fun clearAllTables() {
    // Main-thread use is rejected here only when main-thread queries are not allowed, and the
    // builder in RalvaVioDatabase does allow them.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `BagItem`")
      _db.execSQL("DELETE FROM `WishListItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file,
      // and then VACUUM reclaims the space. VACUUM is skipped while an outer transaction is still
      // open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>, List<Class<out Any>>>()
    // Lists each DAO with its required converters, so Room can check that every converter it needs
    // was supplied to the builder.
    _typeConvertersMap.put(BagItemDao::class.java, BagItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WishItemDao::class.java, WishItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // The set is returned empty, so Room expects no spec instances to be supplied on the builder.
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Room merges this step with MIGRATION_1_2 and MIGRATION_3_4, so a version 1 file is upgraded
    // 1→2→3→4 when it is opened.
    _autoMigrations.add(RalvaVioDatabase_AutoMigration_2_3_Impl())
    return _autoMigrations
  }

  /**
   * Both accessors return the one lazily built DAO for this database instance.
   */
  public override fun bagItemDao(): BagItemDao = _bagItemDao.value

  public override fun wishListDao(): WishItemDao = _wishItemDao.value
}
