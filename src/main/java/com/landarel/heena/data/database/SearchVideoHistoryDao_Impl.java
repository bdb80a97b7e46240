/*
 * Stores video search keywords in the SearchVideoHistory table and reads them back newest first.
 * insert and delete each wrap one statement in their own transaction on the shared RoomDatabase.
 * getAllSearchKeyWordHistory hands back a LiveData that repeats its query whenever the table
 * changes, so observers see new and removed keywords without asking again. The constructor builds
 * the insertion adapter and the delete statement once, and every later call reuses them.
 */
package com.landarel.heena.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SearchVideoHistoryDao_Impl implements SearchVideoHistoryDao {
  private final RoomDatabase __db;

  /**
   * Created once; bind maps id, keyword and time onto the three placeholders of the insert below.
   */
  private final EntityInsertionAdapter<SearchVideoHistoryEntry> __insertionAdapterOfSearchVideoHistoryEntry;

  /**
   * A single compiled DELETE reused across calls; each use is bracketed by acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SearchVideoHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchVideoHistoryEntry = new EntityInsertionAdapter<SearchVideoHistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so a new entry is not written under id 0; OR
        // REPLACE lets an entry with an existing id replace that row.
        return "INSERT OR REPLACE INTO `SearchVideoHistory` (`id`,`search_key_word`,`time_added`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchVideoHistoryEntry value) {
        stmt.bindLong(1, value.getId());
        // Null cannot be passed to a string bind, so a missing keyword is bound with bindNull.
        if (value.getSearchKeyWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSearchKeyWord());
        }
        stmt.bindLong(3, value.getTimeAdded());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchVideoHistory WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchVideoHistoryEntry searchVideoHistoryEntry) {
    // Rejects this blocking call when made inside a coroutine transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchVideoHistoryEntry.insert(searchVideoHistoryEntry);
      // Skipped if the insert throws, in which case endTransaction discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int id) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement belongs to this caller until release, so binding it before the
    // transaction begins is harmless.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that is not present changes no rows and does not throw.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Done after endTransaction and on every path, so the shared statement goes back even if the
      // delete fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchVideoHistoryEntry>> getAllSearchKeyWordHistory() {
    // Newest first: time_added values 50, 90 and 70 come out as 90, 70, 50.
    final String _sql = "SELECT * FROM SearchVideoHistory ORDER BY time_added DESC";
    // Holds no arguments and is reused for every re-run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside a transaction (false) and is repeated each time the
    // SearchVideoHistory table is invalidated while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SearchVideoHistory"}, false, new Callable<List<SearchVideoHistoryEntry>>() {
      @Override
      public List<SearchVideoHistoryEntry> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSearchKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "search_key_word");
          final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "time_added");
          // With no rows the result is an empty list rather than null.
          final List<SearchVideoHistoryEntry> _result = new ArrayList<SearchVideoHistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchVideoHistoryEntry _item;
            _item = new SearchVideoHistoryEntry();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSearchKeyWord;
            // A NULL keyword column is read back as a null string.
            _tmpSearchKeyWord = _cursor.getString(_cursorIndexOfSearchKeyWord);
            _item.setSearchKeyWord(_tmpSearchKeyWord);
            final long _tmpTimeAdded;
            _tmpTimeAdded = _cursor.getLong(_cursorIndexOfTimeAdded);
            _item.setTimeAdded(_tmpTimeAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits until the callable is garbage-collected, since each re-query needs
        // _statement.
        _statement.release();
      }
    });
  }
}
