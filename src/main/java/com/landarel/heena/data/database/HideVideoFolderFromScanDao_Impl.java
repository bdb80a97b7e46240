/*
 * Writes and reads the HideVideoFolderFromScan table of bucket id, id and folder path, through the
 * Room database given to the constructor. A single replacing insertion adapter serves both insert,
 * which takes one entry, and insertAll, which takes a list. deleteMultiple compiles an IN
 * statement with as many placeholders as there are paths. Each write is wrapped in a transaction
 * that is committed only when no exception escapes. Reads build one HideVideoFolderFromScanEntry
 * per row, either as a single snapshot or as LiveData that queries again when the table is
 * written.
 */
package com.landarel.heena.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HideVideoFolderFromScanDao_Impl implements HideVideoFolderFromScanDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll. With OR REPLACE, a unique-key clash replaces the stored row
   * instead of failing.
   */
  private final EntityInsertionAdapter<HideVideoFolderFromScanEntry> __insertionAdapterOfHideVideoFolderFromScanEntry;

  public HideVideoFolderFromScanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideVideoFolderFromScanEntry = new EntityInsertionAdapter<HideVideoFolderFromScanEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so an unsaved entry does not claim key 0 and can receive
        // a generated id.
        return "INSERT OR REPLACE INTO `HideVideoFolderFromScan` (`bucket_id`,`id`,`path`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideVideoFolderFromScanEntry value) {
        if (value.getBucketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBucketId());
        }
        // The binds follow the INSERT column order: bucket id, then id, then path.
        stmt.bindLong(2, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<HideVideoFolderFromScanEntry> hideVideoFolderFromScanEntries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries are written in one transaction, and one failure rolls all of them back. An
      // empty list writes nothing.
      __insertionAdapterOfHideVideoFolderFromScanEntry.insert(hideVideoFolderFromScanEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final HideVideoFolderFromScanEntry hideVideoFolderFromScanEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entry goes through the same adapter and conflict rule as insertAll.
      __insertionAdapterOfHideVideoFolderFromScanEntry.insert(hideVideoFolderFromScanEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(final List<String> listPath) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM HideVideoFolderFromScan WHERE path IN (");
    final int _inputSize = listPath.size();
    // Adds one placeholder per path. For example, three paths give path IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled on each call because its text depends on the list size. It is
    // not taken from a pool.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : listPath) {
      // A null item binds NULL, and IN never matches NULL, so that item removes nothing.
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
  public List<HideVideoFolderFromScanEntry> getListFolderHide() {
    final String _sql = "SELECT * FROM HideVideoFolderFromScan";
    // The pooled query has zero arguments and is released after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // The list is sized to the cursor's row count. No rows give an empty list.
      final List<HideVideoFolderFromScanEntry> _result = new ArrayList<HideVideoFolderFromScanEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HideVideoFolderFromScanEntry _item;
        _item = new HideVideoFolderFromScanEntry();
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
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HideVideoFolderFromScanEntry>> getLiveDataListFolderHide() {
    final String _sql = "SELECT * FROM HideVideoFolderFromScan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns call after each write to HideVideoFolderFromScan while the LiveData has
    // observers. false means the read does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HideVideoFolderFromScan"}, false, new Callable<List<HideVideoFolderFromScanEntry>>() {
      @Override
      public List<HideVideoFolderFromScanEntry> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final List<HideVideoFolderFromScanEntry> _result = new ArrayList<HideVideoFolderFromScanEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HideVideoFolderFromScanEntry _item;
            _item = new HideVideoFolderFromScanEntry();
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
        // The captured statement is released only when this callable is garbage-collected, because
        // every new run of call reuses it.
        _statement.release();
      }
    });
  }
}
