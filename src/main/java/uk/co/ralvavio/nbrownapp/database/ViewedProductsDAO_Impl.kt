/*
 * Implements the viewed-product DAO on a RoomDatabase, running each call's SQLite work through
 * CoroutinesRoom.execute. Writes use one insertion adapter and three shared prepared statements
 * that are built once in init, and each is acquired, run inside a transaction and released.
 * addViewedProduct wraps the base class's delete, insert and trim sequence in withTransaction.
 * getProducts rebuilds entities from a cursor.
 */
package uk.co.ralvavio.nbrownapp.database

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("ClassName", "UNCHECKED_CAST", "FunctionName")
class ViewedProductsDAO_Impl(
  __db: RoomDatabase,
) : ViewedProductsDAO() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfViewedProduct: EntityInsertionAdapter<ViewedProduct>

  /**
   * A compiled delete statement reused across calls; callers acquire it and release it in finally
   * so that it can be handed out again.
   */
  private val __preparedStmtOfDeleteProduct: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllProducts: SharedSQLiteStatement

  private val __preparedStmtOfTrimRecentlyViewed: SharedSQLiteStatement

  init {
    this.__db = __db
    __insertionAdapterOfViewedProduct = object : EntityInsertionAdapter<ViewedProduct>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh id; a new
      // ViewedProduct(sku) has id 0, so it is always given one.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `viewed_product` (`sku5`,`id`) VALUES (?,nullif(?, 0))"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ViewedProduct) {
        if (entity.sku5 == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.sku5)
        }
        statement.bindLong(2, entity.id.toLong())
      }
    }
    __preparedStmtOfDeleteProduct = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM viewed_product where sku5 = ?"
    }
    __preparedStmtOfDeleteAllProducts = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM viewed_product"
    }
    __preparedStmtOfTrimRecentlyViewed = object : SharedSQLiteStatement(__db) {
      // Keeps the 20 rows with the highest ids; with ids 1 to 23 present, it deletes 1, 2 and 3.
      public override fun createQuery(): String =
          "DELETE FROM viewed_product where id NOT IN (SELECT id from viewed_product ORDER BY id DESC LIMIT 20)"
    }
  }

  /**
   * withTransaction makes the nested suspend calls join one transaction, so a failure while
   * trimming also undoes the delete and the insert.
   */
  public override suspend fun addViewedProduct(sku: String): Unit = __db.withTransaction {
    super@ViewedProductsDAO_Impl.addViewedProduct(sku)
  }

  public override suspend fun addProduct(viewedProduct: ViewedProduct): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfViewedProduct.insert(viewedProduct)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteProduct(sku: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProduct.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, sku)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Release comes after endTransaction in finally, so the statement returns to the pool even
        // when the delete throws.
        __preparedStmtOfDeleteProduct.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllProducts(): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllProducts.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAllProducts.release(_stmt)
      }
    }
  })

  public override suspend fun trimRecentlyViewed(): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfTrimRecentlyViewed.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfTrimRecentlyViewed.release(_stmt)
      }
    }
  })

  public override suspend fun getProducts(): List<ViewedProduct> {
    val _sql: String = "SELECT * FROM viewed_product"
    // Takes a pooled query object with zero bind arguments; it is released in the finally below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<ViewedProduct>> {
      public override fun call(): List<ViewedProduct> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up once by name before the loop, and a missing column
          // throws.
          val _cursorIndexOfSku5: Int = getColumnIndexOrThrow(_cursor, "sku5")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          // Pre-sized to the row count; rows keep SQLite's return order because the query has no
          // ORDER BY.
          val _result: MutableList<ViewedProduct> = ArrayList<ViewedProduct>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ViewedProduct
            val _tmpSku5: String?
            if (_cursor.isNull(_cursorIndexOfSku5)) {
              _tmpSku5 = null
            } else {
              _tmpSku5 = _cursor.getString(_cursorIndexOfSku5)
            }
            _item = ViewedProduct(_tmpSku5)
            // id is not a constructor parameter, so it is set after construction; otherwise every
            // item read would keep id 0.
            _item.id = _cursor.getInt(_cursorIndexOfId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The list is empty because this DAO needs no type converters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
