package uk.co.ralvavio.nbrownapp.database

import android.database.Cursor
import com.raltevo.android.vhbuildertools.b50.a
import com.raltevo.android.vhbuildertools.h2.q
import com.raltevo.android.vhbuildertools.h4.w
import com.raltevo.android.vhbuildertools.i8.d0
import com.raltevo.android.vhbuildertools.i8.j0
import com.raltevo.android.vhbuildertools.i8.m0
import com.raltevo.android.vhbuildertools.i8.r
import com.raltevo.android.vhbuildertools.i8.s
import com.raltevo.android.vhbuildertools.deeplink.u
import com.raltevo.android.vhbuildertools.database.n

class BagItemDao_Impl(
  private val __db: d0
) : BagItemDao {
  private val __insertionAdapterOfBagItem: s<BagItem>

  private val __productModelConverter: a = a()

  private val __deletionAdapterOfBagItem: r<BagItem>

  private val __preparedStmtOfDeleteAll: m0

  private val __preparedStmtOfDeleteBagItemsBySku7: m0
  init {
    this.__insertionAdapterOfBagItem = object : s<BagItem>(__db) {
      // An id of 0 is bound as NULL through nullif, so SQLite assigns a new row id; OR REPLACE
      // overwrites a row whose id already exists.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `BagItem` (`id`,`sku7`,`sku9`,`offerNumber`,`product`,`quantities`) VALUES (nullif(?, 0),?,?,?,?,?)"

      override fun bind(statement: n, value: BagItem) {
        statement.g0(1, value.id)
        // sku7 and sku9 are non-null Kotlin types, so these null branches never run for a fully
        // built item.
        if (value.sku7 == null) {
          statement.Q0(2)
        } else {
          statement.d(2, value.sku7)
        }
        if (value.sku9 == null) {
          statement.Q0(3)
        } else {
          statement.d(3, value.sku9)
        }
        statement.g0(4, value.offerNumber.toLong())
        // product is stored as JSON
        val _tmp: String? = u.a.a().toJson(value.product)
        // A null JSON result is stored as SQL NULL in the product column.
        if (_tmp == null) {
          statement.Q0(5)
        } else {
          statement.d(5, _tmp)
        }
        statement.g0(6, value.quantities.toLong())
      }
    }
    this.__deletionAdapterOfBagItem = object : r<BagItem>(__db) {
      override fun createQuery(): String = "DELETE FROM `BagItem` WHERE `id` = ?"

      override fun bind(statement: n, value: BagItem) {
        statement.g0(1, value.id)
      }
    }
    this.__preparedStmtOfDeleteAll = object : m0(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM BagItem"
        return _query
      }
    }
    this.__preparedStmtOfDeleteBagItemsBySku7 = object : m0(__db) {
      override fun createQuery(): String {
        // LIKE pattern match, not equality; wildcards in sku7 widen the delete.
        val _query: String = "DELETE FROM BagItem WHERE sku7 LIKE ?"
        return _query
      }
    }
  }

  override fun put(vararg bagItem: BagItem) {
    __db.assertNotSuspendingTransaction()
    // All items in one call are written in a single transaction, so a failure leaves none of them
    // stored.
    __db.beginTransaction()
    try {
      __insertionAdapterOfBagItem.insert(bagItem)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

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
    // The shared statement is acquired before the transaction and released in finally so it is
    // returned even if execution throws.
    val _stmt: n = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.I()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  override fun deleteBagItemsBySku7(sku7: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: n = __preparedStmtOfDeleteBagItemsBySku7.acquire()
    var _argIndex: Int = 1
    if (sku7 == null) {
      _stmt.Q0(_argIndex)
    } else {
      _stmt.d(_argIndex, sku7)
    }
    __db.beginTransaction()
    try {
      _stmt.I()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteBagItemsBySku7.release(_stmt)
    }
  }

  override fun getAll(): List<BagItem> {
    val _sql: String = "SELECT * FROM BagItem"
    val _statement: j0 = j0.a(0, _sql)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = q.A(__db, _statement)
    try {
      // Column indexes are looked up once per query, not per row.
      val _cursorIndexOfId: Int = w.B(_cursor, "id")
      val _cursorIndexOfSku7: Int = w.B(_cursor, "sku7")
      val _cursorIndexOfSku9: Int = w.B(_cursor, "sku9")
      val _cursorIndexOfOfferNumber: Int = w.B(_cursor, "offerNumber")
      val _cursorIndexOfProduct: Int = w.B(_cursor, "product")
      val _cursorIndexOfQuantities: Int = w.B(_cursor, "quantities")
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
        // A row whose sku7 is NULL throws here instead of producing an item.
        _item.sku7 = _tmpSku7!!
        _item.sku9 = _cursor.getString(_cursorIndexOfSku9)
        _item.offerNumber = _cursor.getInt(_cursorIndexOfOfferNumber)
        val _tmpProduct: String?
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct)
        }
        // product is rebuilt from the stored JSON text; the converter receives null when the
        // column is NULL.
        _item.product = a.a(_tmpProduct)
        _item.quantities = _cursor.getInt(_cursorIndexOfQuantities)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.f()
    }
  }

  override fun findBagItemsWithSkus(sku7: String): List<BagItem> {
    val _sql: String = "SELECT * FROM BagItem WHERE sku7 LIKE ?"
    val _statement: j0 = j0.a(1, _sql)
    var _argIndex: Int = 1
    if (sku7 == null) {
      _statement.Q0(_argIndex)
    } else {
      _statement.d(_argIndex, sku7)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = q.A(__db, _statement)
    try {
      val _cursorIndexOfId: Int = w.B(_cursor, "id")
      val _cursorIndexOfSku7: Int = w.B(_cursor, "sku7")
      val _cursorIndexOfSku9: Int = w.B(_cursor, "sku9")
      val _cursorIndexOfOfferNumber: Int = w.B(_cursor, "offerNumber")
      val _cursorIndexOfProduct: Int = w.B(_cursor, "product")
      val _cursorIndexOfQuantities: Int = w.B(_cursor, "quantities")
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
        _item.product = a.a(_tmpProduct)
        _item.quantities = _cursor.getInt(_cursorIndexOfQuantities)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.f()
    }
  }

  override fun count(): Int {
    val _sql: String = "SELECT Count(*) FROM BagItem"
    val _statement: j0 = j0.a(0, _sql)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = q.A(__db, _statement)
    try {
      val _result: Int
      // An empty cursor yields 0 rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.f()
    }
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
