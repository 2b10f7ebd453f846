/*
 * Implements BagItemDao over a Room database using SQL on the BagItem table. Every write runs
 * inside a transaction that is rolled back unless setTransactionSuccessful is reached. Inserts and
 * deletes by id go through adapters, and bulk deletes reuse shared prepared statements that are
 * acquired and released around each call. Reads map each cursor row into a fresh BagItem and close
 * the cursor and release the query in finally. The product is written as Gson JSON and parsed back
 * by ProductModelConverter.
 */
package uk.co.ralvavio.nbrownapp.database

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider

class BagItemDao_Impl(
  private val __db: RoomDatabase
) : BagItemDao {
  private val __insertionAdapterOfBagItem: EntityInsertionAdapter<BagItem>

  private val __productModelConverter: ProductModelConverter = ProductModelConverter()

  private val __deletionAdapterOfBagItem: EntityDeletionOrUpdateAdapter<BagItem>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDeleteBagItemsBySku7: SharedSQLiteStatement
  /**
   * The adapters and statements are built once per DAO instance and reused by every call.
   */
  init {
    this.__insertionAdapterOfBagItem = object : EntityInsertionAdapter<BagItem>(__db) {
      // nullif writes an id of 0 as NULL, so a new BagItem (default id 0) gets a fresh row id. An
      // item read back with its stored id instead replaces that row through OR REPLACE.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `BagItem` (`id`,`sku7`,`sku9`,`offerNumber`,`product`,`quantities`) VALUES (nullif(?, 0),?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, value: BagItem) {
        statement.bindLong(1, value.id)
        if (value.sku7 == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.sku7)
        }
        if (value.sku9 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.sku9)
        }
        statement.bindLong(4, value.offerNumber.toLong())
        // product is stored as JSON
        val _tmp: String? = GsonProvider.getGson().toJson(value.product)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        statement.bindLong(6, value.quantities.toLong())
      }
    }
    this.__deletionAdapterOfBagItem = object : EntityDeletionOrUpdateAdapter<BagItem>(__db) {
      // Matches on id alone; an item whose id is still 0 matches no row written by put, because
      // put never stores 0 as an id.
      override fun createQuery(): String = "DELETE FROM `BagItem` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, value: BagItem) {
        statement.bindLong(1, value.id)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM BagItem"
        return _query
      }
    }
    this.__preparedStmtOfDeleteBagItemsBySku7 = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // LIKE without wildcards matches the whole value, case-insensitively for ASCII letters in
        // SQLite; a % or _ inside the argument acts as a pattern.
        val _query: String = "DELETE FROM BagItem WHERE sku7 LIKE ?"
        return _query
      }
    }
  }

  /**
   * All items are inserted in one transaction, so an exception on any of them skips
   * setTransactionSuccessful and endTransaction rolls back the whole batch.
   */
  override fun put(vararg bagItem: BagItem) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfBagItem.insert(bagItem)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Each item is deleted by its id, and the batch commits or rolls back together.
   */
  override fun deleteBagItem(vararg bagItem: BagItem) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfBagItem.handleMultiple(bagItem)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back for reuse even when execution throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  override fun deleteBagItemsBySku7(sku7: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBagItemsBySku7.acquire()
    // Index 1 is the only placeholder in the DELETE query.
    var _argIndex: Int = 1
    if (sku7 == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, sku7)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteBagItemsBySku7.release(_stmt)
    }
  }

  /**
   * Returns every row, in whatever order SQLite yields them.
   */
  override fun getAll(): List<BagItem> {
    val _sql: String = "SELECT * FROM BagItem"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSku7: Int = getColumnIndexOrThrow(_cursor, "sku7")
      val _cursorIndexOfSku9: Int = getColumnIndexOrThrow(_cursor, "sku9")
      val _cursorIndexOfOfferNumber: Int = getColumnIndexOrThrow(_cursor, "offerNumber")
      val _cursorIndexOfProduct: Int = getColumnIndexOrThrow(_cursor, "product")
      val _cursorIndexOfQuantities: Int = getColumnIndexOrThrow(_cursor, "quantities")
      // The capacity is presized to the cursor's row count.
      val _result: MutableList<BagItem> = ArrayList<BagItem>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: BagItem
        val _tmpSku7: String?
        if (_cursor.isNull(_cursorIndexOfSku7)) {
          _tmpSku7 = null
        } else {
          _tmpSku7 = _cursor.getString(_cursorIndexOfSku7)
        }
        // A new BagItem is built through the no-arg constructor, and each lateinit field is then
        // filled from the row.
        _item = BagItem()
        _item.id = _cursor.getLong(_cursorIndexOfId)
        _item.sku7 = _tmpSku7!!
        _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
        _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
        val _tmpProduct: String?
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct)
        }
        // The stored JSON string, or null for a NULL column, is handed to
        // ProductModelConverter.fromJson to rebuild the product.
        _item.product = ProductModelConverter.fromJson(_tmpProduct)
        _item.quantities = _cursor.getInt(_cursorIndexOfQuantities)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Performs the same row mapping as getAll, limited to rows whose sku7 matches the argument
   * through LIKE.
   */
  override fun findBagItemsWithSkus(sku7: String): List<BagItem> {
    val _sql: String = "SELECT * FROM BagItem WHERE sku7 LIKE ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (sku7 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sku7)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSku7: Int = getColumnIndexOrThrow(_cursor, "sku7")
      val _cursorIndexOfSku9: Int = getColumnIndexOrThrow(_cursor, "sku9")
      val _cursorIndexOfOfferNumber: Int = getColumnIndexOrThrow(_cursor, "offerNumber")
      val _cursorIndexOfProduct: Int = getColumnIndexOrThrow(_cursor, "product")
      val _cursorIndexOfQuantities: Int = getColumnIndexOrThrow(_cursor, "quantities")
      val _result: MutableList<BagItem> = ArrayList<BagItem>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: BagItem
        val _tmpSku7: String?
        if (_cursor.isNull(_cursorIndexOfSku7)) {
          _tmpSku7 = null
        } else {
          _tmpSku7 = _cursor.getString(_cursorIndexOfSku7)
        }
        _item = BagItem()
        _item.id = _cursor.getLong(_cursorIndexOfId)
        _item.sku7 = _tmpSku7!!
        _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
        _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
        val _tmpProduct: String?
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct)
        }
        _item.product = ProductModelConverter.fromJson(_tmpProduct)
        _item.quantities = _cursor.getInt(_cursorIndexOfQuantities)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun count(): Int {
    val _sql: String = "SELECT Count(*) FROM BagItem"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Int
      // Count(*) yields one row, so the 0 branch only covers a cursor with no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  companion object {
    /**
     * Reports no type converters that Room must supply to this DAO.
     */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
