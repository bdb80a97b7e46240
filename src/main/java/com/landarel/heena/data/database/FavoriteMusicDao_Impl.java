/*
 * Stores and reads favorite-track rows in the FavoriteMusic table through the Room database passed
 * to the constructor. The constructor compiles four reusable writers once: a replacing insert and
 * an ignoring insert, which bind a FavoriteMusicEntry's five fields in column order, and two
 * shared statements that delete rows by path or point them at a new path. Each write runs its
 * statement inside a begin, mark-successful, end transaction, so an exception thrown midway rolls
 * the write back. Reads map every column of SELECT * onto a new FavoriteMusicEntry through its
 * setters. They return a list once, a single row once, or a LiveData that queries again whenever
 * FavoriteMusic changes.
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

public final class FavoriteMusicDao_Impl implements FavoriteMusicDao {
  private final RoomDatabase __db;

  /**
   * Used by insert: when a new row clashes with a stored row on a unique key, the stored row is
   * replaced by the new one.
   */
  private final EntityInsertionAdapter<FavoriteMusicEntry> __insertionAdapterOfFavoriteMusicEntry;

  /**
   * Used by insertAll: a row that clashes on a unique key is skipped, and the stored row is left
   * unchanged.
   */
  private final EntityInsertionAdapter<FavoriteMusicEntry> __insertionAdapterOfFavoriteMusicEntry_1;

  /**
   * Compiled once and lent out by acquire. Every caller must release it afterwards so that the
   * next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  /**
   * Takes three arguments in SQL order: the new path, the new music id, then the old path that
   * picks the rows to change.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePathAndMusicId;

  public FavoriteMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMusicEntry = new EntityInsertionAdapter<FavoriteMusicEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoriteMusic` (`art_path`,`playlist_title`,`id`,`music_id`,`path`) VALUES (?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMusicEntry value) {
        if (value.getArtPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArtPath());
        }
        if (value.getFavoriteTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFavoriteTitle());
        }
        // Indexes 1 to 5 follow the column list in createQuery. Adding or reordering a column
        // means changing the SQL and these binds together.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getMusicId());
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
      }
    };
    this.__insertionAdapterOfFavoriteMusicEntry_1 = new EntityInsertionAdapter<FavoriteMusicEntry>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column order and the same nullif rule as the replacing adapter. Only the
        // conflict clause differs.
        return "INSERT OR IGNORE INTO `FavoriteMusic` (`art_path`,`playlist_title`,`id`,`music_id`,`path`) VALUES (?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMusicEntry value) {
        if (value.getArtPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArtPath());
        }
        if (value.getFavoriteTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFavoriteTitle());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getMusicId());
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
      }
    };
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM FavoriteMusic WHERE path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePathAndMusicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE FavoriteMusic SET path = ?, music_id = ? WHERE path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteMusicEntry favoriteMusicEntry) {
    // Throws if the calling thread is inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteMusicEntry.insert(favoriteMusicEntry);
      // Without this mark, endTransaction rolls the insert back. An exception from insert jumps
      // past this line and so undoes the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<FavoriteMusicEntry> favoriteMusicEntries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entry, in list order, and all the inserts share one transaction. On
      // Android a row skipped by OR IGNORE reports -1, so for two entries where the second clashes
      // the array is [newId, -1].
      final long[] _result = __insertionAdapterOfFavoriteMusicEntry_1.insertAndReturnIdsArray(favoriteMusicEntries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. The release in the finally block returns it even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    int _argIndex = 1;
    // A null path binds SQL NULL. Because path = NULL is never true, nothing is deleted.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  @Override
  public void deleteByListPath(final List<String> listPath) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on every call because the IN list needs one placeholder per path. For
    // example, three paths give DELETE FROM FavoriteMusic WHERE path IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FavoriteMusic WHERE path IN (");
    final int _inputSize = listPath.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled on every call instead of being shared, because its text depends
    // on the list size. SQLite limits how many parameters one statement can bind, so a very long
    // list can fail at this step.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : listPath) {
      // A null item binds NULL, which IN never matches, so it removes nothing. Arguments are bound
      // in the list's iteration order.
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

  /**
   * Moves every row whose path equals oldPath to newPath and sets its music id. The new path is
   * bound first and the old path last, and a null oldPath matches no row.
   */
  @Override
  public void updatePathAndMusicId(final String newPath, final String oldPath,
      final int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePathAndMusicId.acquire();
    int _argIndex = 1;
    if (newPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, musicId);
    _argIndex = 3;
    if (oldPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePathAndMusicId.release(_stmt);
    }
  }

  @Override
  public List<FavoriteMusicEntry> getListFavorite() {
    final String _sql = "SELECT * FROM FavoriteMusic";
    // Takes a pooled query object with zero bound arguments. It is released in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor instead of a copied one, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of reading the wrong index.
      final int _cursorIndexOfArtPath = CursorUtil.getColumnIndexOrThrow(_cursor, "art_path");
      final int _cursorIndexOfFavoriteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_title");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // The list is sized to the row count. An empty table returns an empty list, never null.
      final List<FavoriteMusicEntry> _result = new ArrayList<FavoriteMusicEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteMusicEntry _item;
        _item = new FavoriteMusicEntry();
        final String _tmpArtPath;
        _tmpArtPath = _cursor.getString(_cursorIndexOfArtPath);
        _item.setArtPath(_tmpArtPath);
        final String _tmpFavoriteTitle;
        _tmpFavoriteTitle = _cursor.getString(_cursorIndexOfFavoriteTitle);
        _item.setFavoriteTitle(_tmpFavoriteTitle);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        _item.setMusicId(_tmpMusicId);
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
  public LiveData<List<FavoriteMusicEntry>> getLiveDataListFavorite() {
    final String _sql = "SELECT * FROM FavoriteMusic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the FavoriteMusic table and runs call again whenever the table changes
    // while the LiveData has observers. false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteMusic"}, false, new Callable<List<FavoriteMusicEntry>>() {
      @Override
      public List<FavoriteMusicEntry> call() {
        // Each run reuses the statement captured above and closes only its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArtPath = CursorUtil.getColumnIndexOrThrow(_cursor, "art_path");
          final int _cursorIndexOfFavoriteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_title");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final List<FavoriteMusicEntry> _result = new ArrayList<FavoriteMusicEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteMusicEntry _item;
            _item = new FavoriteMusicEntry();
            final String _tmpArtPath;
            _tmpArtPath = _cursor.getString(_cursorIndexOfArtPath);
            _item.setArtPath(_tmpArtPath);
            final String _tmpFavoriteTitle;
            _tmpFavoriteTitle = _cursor.getString(_cursorIndexOfFavoriteTitle);
            _item.setFavoriteTitle(_tmpFavoriteTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpMusicId;
            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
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
        // The shared statement is released only when this callable is garbage-collected, because
        // every new run of call still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public FavoriteMusicEntry getFavoriteByPath(final String path) {
    final String _sql = "SELECT * FROM FavoriteMusic WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArtPath = CursorUtil.getColumnIndexOrThrow(_cursor, "art_path");
      final int _cursorIndexOfFavoriteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_title");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final FavoriteMusicEntry _result;
      // Only the first matching row is read. If several rows share a path, which one comes first
      // is not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteMusicEntry();
        final String _tmpArtPath;
        _tmpArtPath = _cursor.getString(_cursorIndexOfArtPath);
        _result.setArtPath(_tmpArtPath);
        final String _tmpFavoriteTitle;
        _tmpFavoriteTitle = _cursor.getString(_cursorIndexOfFavoriteTitle);
        _result.setFavoriteTitle(_tmpFavoriteTitle);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        _result.setMusicId(_tmpMusicId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
      } else {
        // No match, including a null path, gives null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
