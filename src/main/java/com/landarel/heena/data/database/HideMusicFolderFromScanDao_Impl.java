package com.landarel.heena.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.b;
import androidx.room.i_2;
import androidx.room.l;
import androidx.room.s.c_2;

import d.s.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for HideMusicFolderFromScan. Writes run between beginTransaction and
 * endTransaction, so an exception leaves the table unchanged.
 */
public final class HideMusicFolderFromScanDao_Impl implements HideMusicFolderFromScanDao {
  private final i_2 __db;

  private final b<HideMusicFolderFromScanEntry> __insertionAdapterOfHideMusicFolderFromScanEntry;

  public HideMusicFolderFromScanDao_Impl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideMusicFolderFromScanEntry = new b<HideMusicFolderFromScanEntry>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced. nullif turns an id of 0 into NULL (0 -> NULL, 5 -> 5).
        // Bind positions are 1 bucket_id, 2 id, 3 path.
        return "INSERT OR REPLACE INTO `HideMusicFolderFromScan` (`bucket_id`,`id`,`path`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(f_2 stmt, HideMusicFolderFromScanEntry value) {
        if (value.getBucketId() == null) {
          stmt.x(1);
        } else {
          stmt.o(1, value.getBucketId());
        }
        stmt.U(2, value.getId());
        if (value.getPath() == null) {
          stmt.x(3);
        } else {
          stmt.o(3, value.getPath());
        }
      }
    };
  }

  /**
   * The whole list is written in one transaction, so a failure partway writes none of it.
   */
  @Override
  public void insertAll(final List<HideMusicFolderFromScanEntry> hideMusicFolderFromScanEntries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHideMusicFolderFromScanEntry.insert(hideMusicFolderFromScanEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement text grows with the list, so it is compiled on every call. One parameter is
   * bound per element, and null elements never match under IN.
   */
  @Override
  public void deleteMultiple(final List<String> listPath) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = androidx.room.s.f_2.b();
    _stringBuilder.append("DELETE FROM HideMusicFolderFromScan WHERE path IN (");
    final int _inputSize = listPath.size();
    androidx.room.s.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : listPath) {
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

  /**
   * No ORDER BY, so order is not fixed. An empty table gives an empty list.
   */
  @Override
  public List<HideMusicFolderFromScanEntry> getListFolderHide() {
    final String _sql = "SELECT * FROM HideMusicFolderFromScan";
    final l _statement = l.O(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBucketId = androidx.room.s.b.b(_cursor, "bucket_id");
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfPath = androidx.room.s.b.b(_cursor, "path");
      final List<HideMusicFolderFromScanEntry> _result = new ArrayList<HideMusicFolderFromScanEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HideMusicFolderFromScanEntry _item;
        _item = new HideMusicFolderFromScanEntry();
        final String _tmpBucketId;
        _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        _item.setBucketId(_tmpBucketId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n0();
    }
  }

  /**
   * The callable can run repeatedly, so the query object lives until the callable is finalized.
   * Each run closes only its own cursor.
   */
  @Override
  public LiveData<List<HideMusicFolderFromScanEntry>> getLiveDataListFolderHide() {
    final String _sql = "SELECT * FROM HideMusicFolderFromScan";
    final l _statement = l.O(_sql, 0);
    return __db.getInvalidationTracker().d(new String[]{"HideMusicFolderFromScan"}, false, new Callable<List<HideMusicFolderFromScanEntry>>() {
      @Override
      public List<HideMusicFolderFromScanEntry> call() {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBucketId = androidx.room.s.b.b(_cursor, "bucket_id");
          final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
          final int _cursorIndexOfPath = androidx.room.s.b.b(_cursor, "path");
          final List<HideMusicFolderFromScanEntry> _result = new ArrayList<HideMusicFolderFromScanEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HideMusicFolderFromScanEntry _item;
            _item = new HideMusicFolderFromScanEntry();
            final String _tmpBucketId;
            _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
            _item.setBucketId(_tmpBucketId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.n0();
      }
    });
  }
}
