package com.landarel.heena.data.database;

import android.database.Cursor;

import androidx.room.b;
import androidx.room.i_2;
import androidx.room.l;
import androidx.room.s.c_2;

import d.s.a.f_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivateFolderDao_Impl implements PrivateFolderDao {
  private final i_2 __db;

  private final b<PrivateFolderEntry> __insertionAdapterOfPrivateFolderEntry;

  public PrivateFolderDao_Impl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivateFolderEntry = new b<PrivateFolderEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a conflicting row and writes the new one, so reinserting an entry
        // overwrites it. An id of 0 becomes NULL.
        return "INSERT OR REPLACE INTO `PrivateFolder` (`id`,`path`,`private_path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(f_2 stmt, PrivateFolderEntry value) {
        stmt.U(1, value.getId());
        if (value.getPath() == null) {
          stmt.x(2);
        } else {
          stmt.o(2, value.getPath());
        }
        if (value.getPrivatePath() == null) {
          stmt.x(3);
        } else {
          stmt.o(3, value.getPrivatePath());
        }
      }
    };
  }

  @Override
  public void insertAll(List<PrivateFolderEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrivateFolderEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(List<String> paths) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = androidx.room.s.f_2.b();
    // Matches private_path, the same column getListPrivateVideo reads by.
    _stringBuilder.append("DELETE FROM PrivateFolder WHERE private_path IN (");
    final int _inputSize = paths.size();
    androidx.room.s.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Indices 1..n give one value per path. A null path binds NULL and matches no row.
    for (String _item : paths) {
      if (_item == null) {
        _stmt.x(_argIndex);
      } else {
        _stmt.o(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.s();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PrivateFolderEntry> getListPrivateVideo(List<String> privatePaths) {
    StringBuilder _stringBuilder = androidx.room.s.f_2.b();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM PrivateFolder WHERE private_path IN (");
    final int _inputSize = privatePaths.size();
    androidx.room.s.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per path. The query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final l _statement = l.O(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : privatePaths) {
      if (_item == null) {
        _statement.x(_argIndex);
      } else {
        _statement.o(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally even when reading fails.
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfPath = androidx.room.s.b.b(_cursor, "path");
      final int _cursorIndexOfPrivatePath = androidx.room.s.b.b(_cursor, "private_path");
      final List<PrivateFolderEntry> _result = new ArrayList<PrivateFolderEntry>(_cursor.getCount());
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
      _statement.n0();
    }
  }
}
