/*
 * Room DAO implementation that deletes WishListItem rows by id and reads them back, either all
 * rows or those matching a SKU pattern. Deletes use an EntityDeletionOrUpdateAdapter inside a
 * transaction. Both queries acquire a pooled RoomSQLiteQuery, run it on the calling thread, copy
 * each cursor row into a new WishListItem column by column, and close the cursor and release the
 * statement in finally. The product column holds text that ProductModelConverter.fromJson turns
 * back into the product model.
 */
package uk.co.ralvavio.nbrownapp.database;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WishItemDao_Impl implements WishItemDao {
  // Database that runs every statement here and owns the transactions used by deletes.
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<WishListItem> __deletionAdapterOfWishListItem;

  private final ProductModelConverter __productModelConverter = new ProductModelConverter();

  public WishItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfWishListItem = new EntityDeletionOrUpdateAdapter<WishListItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the primary key alone, so other fields of the passed item play no
        // part in the delete.
        return "DELETE FROM `WishListItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WishListItem entity) {
        // Index 1 binds the single placeholder of the DELETE above.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void deleteBagItem(final WishListItem... entities) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWishListItem.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so a bind or delete that throws before setTransactionSuccessful ends in a
      // rollback.
      __db.endTransaction();
    }
  }

  @Override
  public List<WishListItem> findWishListItemsWithSku5(final String sku) {
    // The same value is bound to both placeholders, so a row matches on sku9 or on sku5. LIKE
    // treats % and _ in sku as wildcards and compares ASCII letters case-insensitively, so sku
    // "AB%" matches a sku9 of "ab123".
    final String _sql = "SELECT * FROM WishListItem WHERE sku9 LIKE ? OR sku5 LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null sku binds NULL, and LIKE NULL is never true, so the query returns an empty list.
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    _argIndex = 2;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSku7 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku7");
      final int _cursorIndexOfSku9 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku9");
      final int _cursorIndexOfSku5 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku5");
      final int _cursorIndexOfOfferNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "offerNumber");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      // Sized to the row count; no matches give an empty list, not null.
      final List<WishListItem> _result = new ArrayList<WishListItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WishListItem _item;
        _item = new WishListItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSku7;
        // Nullable text columns are read as null when the cell is NULL instead of being passed to
        // getString.
        if (_cursor.isNull(_cursorIndexOfSku7)) {
          _tmpSku7 = null;
        } else {
          _tmpSku7 = _cursor.getString(_cursorIndexOfSku7);
        }
        _item.setSku7(_tmpSku7);
        final String _tmpSku9;
        if (_cursor.isNull(_cursorIndexOfSku9)) {
          _tmpSku9 = null;
        } else {
          _tmpSku9 = _cursor.getString(_cursorIndexOfSku9);
        }
        _item.setSku9(_tmpSku9);
        final String _tmpSku5;
        if (_cursor.isNull(_cursorIndexOfSku5)) {
          _tmpSku5 = null;
        } else {
          _tmpSku5 = _cursor.getString(_cursorIndexOfSku5);
        }
        _item.setSku5(_tmpSku5);
        final int _tmpOfferNumber;
        // offerNumber is read with getInt and has no null check, so a NULL cell becomes 0.
        _tmpOfferNumber = _cursor.getInt(_cursorIndexOfOfferNumber);
        _item.setOfferNumber(_tmpOfferNumber);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        __productModelConverter.getClass();
        // The stored text, or null when the column is NULL, is passed to fromJson to rebuild the
        // product.
        _item.setProduct(ProductModelConverter.fromJson(_tmpProduct));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the statement returned to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WishListItem> getAll() {
    // Same mapping as findWishListItemsWithSku5 but with no filter and no ORDER BY, so the row
    // order is whatever SQLite returns.
    final String _sql = "SELECT * FROM WishListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSku7 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku7");
      final int _cursorIndexOfSku9 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku9");
      final int _cursorIndexOfSku5 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku5");
      final int _cursorIndexOfOfferNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "offerNumber");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final List<WishListItem> _result = new ArrayList<WishListItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WishListItem _item;
        _item = new WishListItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSku7;
        if (_cursor.isNull(_cursorIndexOfSku7)) {
          _tmpSku7 = null;
        } else {
          _tmpSku7 = _cursor.getString(_cursorIndexOfSku7);
        }
        _item.setSku7(_tmpSku7);
        final String _tmpSku9;
        if (_cursor.isNull(_cursorIndexOfSku9)) {
          _tmpSku9 = null;
        } else {
          _tmpSku9 = _cursor.getString(_cursorIndexOfSku9);
        }
        _item.setSku9(_tmpSku9);
        final String _tmpSku5;
        if (_cursor.isNull(_cursorIndexOfSku5)) {
          _tmpSku5 = null;
        } else {
          _tmpSku5 = _cursor.getString(_cursorIndexOfSku5);
        }
        _item.setSku5(_tmpSku5);
        final int _tmpOfferNumber;
        _tmpOfferNumber = _cursor.getInt(_cursorIndexOfOfferNumber);
        _item.setOfferNumber(_tmpOfferNumber);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        __productModelConverter.getClass();
        _item.setProduct(ProductModelConverter.fromJson(_tmpProduct));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: this DAO needs no type converters supplied from outside.
    return Collections.emptyList();
  }
}
