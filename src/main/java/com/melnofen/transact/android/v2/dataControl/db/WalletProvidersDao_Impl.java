/*
 * Reads and writes WalletProviderEntity rows for WalletProvidersDao on the given Room database.
 * List and object fields pass through one WalletProvidersConverters instance: they become TEXT on
 * insert and are parsed back on read. Inserts and the clear each run in their own transaction, and
 * the clear reuses one prepared DELETE through acquire and release. getWalletProviders reads every
 * row with a plain query outside any transaction.
 */
package com.melnofen.transact.android.v2.dataControl.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnofen.transact.android.v2.dataControl.network.api.AddToWalletButtonResources;
import com.melnofen.transact.android.v2.dataControl.network.api.DeviceInfo;
import com.melnofen.transact.android.v2.dataControl.network.api.ViewInWalletResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletProvidersDao_Impl implements WalletProvidersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WalletProviderEntity> __insertionAdapterOfWalletProviderEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearWalletProvidersTable;

  // Created here rather than supplied by the database, which is why getRequiredConverters is
  // empty.
  private final WalletProvidersConverters __walletProvidersConverters = new WalletProvidersConverters();

  public WalletProvidersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletProviderEntity = new EntityInsertionAdapter<WalletProviderEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means inserting a provider whose oemId already exists overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `WalletProviderEntity` (`oemId`,`oemType`,`devices`,`addToWalletButtonResources`,`viewInWalletResource`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WalletProviderEntity entity) {
        // Bind indexes 1 to 5 follow the column order of the INSERT above; changing either one
        // alone breaks the mapping.
        if (entity.getOemId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOemId());
        }
        if (entity.getOemType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOemType());
        }
        // A null from a getter or converter is bound as NULL. The NOT NULL columns oemId, oemType,
        // devices and addToWalletButtonResources have no default, so such a row makes the insert
        // fail.
        final String _tmp = __walletProvidersConverters.deviceInfoFromList(entity.getDevices());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __walletProvidersConverters.addToWalletButtonResourcesFromList(entity.getAddToWalletButtonResources());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // viewInWalletResource is the only nullable column, so NULL is stored here as is.
        final String _tmp_2 = __walletProvidersConverters.viewInWalletTextResourceFromString(entity.getViewInWalletResource());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfClearWalletProvidersTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WalletProviderEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertWalletProvider(final WalletProviderEntity walletProviderEntity) {
    // Guards against being called from within a suspending Room transaction, which this blocking
    // path does not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws before setTransactionSuccessful, endTransaction in the finally block
      // rolls it back.
      __insertionAdapterOfWalletProviderEntity.insert(walletProviderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearWalletProvidersTable() {
    __db.assertNotSuspendingTransaction();
    // The prepared DELETE is shared across calls. Releasing it in the outer finally returns it
    // even when the delete or the transaction fails, so the next caller can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearWalletProvidersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearWalletProvidersTable.release(_stmt);
    }
  }

  @Override
  public List<WalletProviderEntity> getWalletProviders() {
    final String _sql = "SELECT * from WalletProviderEntity";
    // Takes no bind arguments. The pooled query object goes back to the pool through release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the live cursor is read directly, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfOemId = CursorUtil.getColumnIndexOrThrow(_cursor, "oemId");
      final int _cursorIndexOfOemType = CursorUtil.getColumnIndexOrThrow(_cursor, "oemType");
      final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
      final int _cursorIndexOfAddToWalletButtonResources = CursorUtil.getColumnIndexOrThrow(_cursor, "addToWalletButtonResources");
      final int _cursorIndexOfViewInWalletResource = CursorUtil.getColumnIndexOrThrow(_cursor, "viewInWalletResource");
      // Sized to the row count, so an empty table yields an empty list.
      final List<WalletProviderEntity> _result = new ArrayList<WalletProviderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpOemId;
        if (_cursor.isNull(_cursorIndexOfOemId)) {
          _tmpOemId = null;
        } else {
          _tmpOemId = _cursor.getString(_cursorIndexOfOemId);
        }
        final String _tmpOemType;
        if (_cursor.isNull(_cursorIndexOfOemType)) {
          _tmpOemType = null;
        } else {
          _tmpOemType = _cursor.getString(_cursorIndexOfOemType);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDevices)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDevices);
        }
        // A stored NULL reaches the converter as null, and the converter alone decides what list
        // that becomes.
        final List<DeviceInfo> _tmpDevices = __walletProvidersConverters.deviceInfoToList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAddToWalletButtonResources)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAddToWalletButtonResources);
        }
        final List<AddToWalletButtonResources> _tmpAddToWalletButtonResources = __walletProvidersConverters.addToWalletButtonResourcesToList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfViewInWalletResource)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfViewInWalletResource);
        }
        final ViewInWalletResource _tmpViewInWalletResource = __walletProvidersConverters.viewInWalletTextResourceToString(_tmp_2);
        // Rows come back in whatever order SQLite returns them, because the query has no ORDER BY.
        _result.add(new WalletProviderEntity(_tmpOemId,_tmpOemType,_tmpDevices,_tmpAddToWalletButtonResources,_tmpViewInWalletResource));
      }
      return _result;
    } finally {
      // The cursor and the statement are released even if a converter or the constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
