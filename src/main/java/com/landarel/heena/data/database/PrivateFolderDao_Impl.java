/*
 * Keeps PrivateFolder rows that pair a path with a private path, through the RoomDatabase held in
 * __db. Inserts go through an insertion adapter that replaces a row on conflict. Deletes and
 * lookups both match on private_path and build their IN clause with one placeholder per supplied
 * path. Writes run in a transaction, and the lookup runs once on the calling thread and maps each
 * row to a PrivateFolderEntry by column name.
 */
package com.landarel.heena.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivateFolderDao_Impl implements PrivateFolderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrivateFolderEntry> __insertionAdapterOfPrivateFolderEntry;

  public PrivateFolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivateFolderEntry = new EntityInsertionAdapter<PrivateFolderEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts with the new one before inserting, so
        // re-inserting an entry overwrites it instead of failing; nullif turns an id of 0 into
        // NULL.
        return "INSERT OR REPLACE INTO `PrivateFolder` (`id`,`path`,`private_path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrivateFolderEntry value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getPrivatePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrivatePath());
        }
      }
    };
  }

  @Override
  public void insertAll(List<PrivateFolderEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list in one transaction and returns no ids; a failure rolls back every
      // row of the call.
      __insertionAdapterOfPrivateFolderEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(List<String> paths) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on private_path, not path. Example: the paths x and y compile to DELETE FROM
    // PrivateFolder WHERE private_path IN (?,?).
    _stringBuilder.append("DELETE FROM PrivateFolder WHERE private_path IN (");
    final int _inputSize = paths.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : paths) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PrivateFolderEntry> getListPrivateVideo(List<String> privatePaths) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PrivateFolder WHERE private_path IN (");
    final int _inputSize = privatePaths.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query needs one argument slot per placeholder, so the slot count equals the list
    // size; three paths give IN (?,?,?) and three slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order from index 1; a null item binds NULL and matches no row.
    for (String _item : privatePaths) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPrivatePath = CursorUtil.getColumnIndexOrThrow(_cursor, "private_path");
      final List<PrivateFolderEntry> _result = new ArrayList<PrivateFolderEntry>(_cursor.getCount());
      // Rows come back in SQLite's order, not the order of privatePaths, and a path with no row
      // has no entry in the result.
      while(_cursor.moveToNext()) {
        final PrivateFolderEntry _item_1;
        _item_1 = new PrivateFolderEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item_1.setPath(_tmpPath);
        final String _tmpPrivatePath;
        _tmpPrivatePath = _cursor.getString(_cursorIndexOfPrivatePath);
        _item_1.setPrivatePath(_tmpPrivatePath);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
