/*
 * Reads and writes MusicInPlayList rows, each tying one song path (with its music id and art path)
 * to a playlist id. Every write goes through the RoomDatabase held in __db inside its own
 * transaction. Inserts use a reusable insertion adapter, and the fixed-shape delete and update
 * borrow shared prepared statements. Deletes over a list of paths build their IN clause with one
 * placeholder per path. Reads map each cursor row to a MusicInPlayListEntry by column name, and
 * the LiveData read re-runs its query whenever the MusicInPlayList table is invalidated.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicInPlayListDao_Impl implements MusicInPlayListDao {
  // Database that compiles and runs every statement here and owns the transactions and the
  // invalidation tracker they use.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll; it binds one MusicInPlayListEntry per
  // row into the INSERT below.
  private final EntityInsertionAdapter<MusicInPlayListEntry> __insertionAdapterOfMusicInPlayListEntry;

  // Reusable statement for deleteAllByPlayListId; each call acquires it and must release it
  // afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByPlayListId;

  // Reusable statement for updatePathAndMusicId, with the same acquire-then-release rule.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePathAndMusicId;

  public MusicInPlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicInPlayListEntry = new EntityInsertionAdapter<MusicInPlayListEntry>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint instead of failing the batch.
        // nullif turns an id of 0 into NULL, so an unsaved entry does not insert a literal 0 key.
        // The placeholder order here must match the bind indexes below.
        return "INSERT OR IGNORE INTO `MusicInPlayList` (`art_path`,`id`,`music_id`,`path`,`playlist_id`) VALUES (?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInPlayListEntry value) {
        // bindString rejects null, so a null art path is bound with bindNull; the same guard
        // protects path at index 4.
        if (value.getArtPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArtPath());
        }
        // Bound into nullif(?, 0), so an id of 0 reaches the table as NULL.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMusicId());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        stmt.bindLong(5, value.getPlayListId());
      }
    };
    this.__preparedStmtOfDeleteAllByPlayListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusicInPlayList WHERE playlist_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePathAndMusicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MusicInPlayList SET path = ?, music_id = ? WHERE path = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(List<MusicInPlayListEntry> musicInPlayList) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order, and a row skipped by OR IGNORE reports
      // -1. Example: three entries where the second conflicts give an array like {12, -1, 13}.
      long[] _result = __insertionAdapterOfMusicInPlayListEntry.insertAndReturnIdsArray(musicInPlayList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByListPath(List<String> listPath) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text depends on the list size, so it is rebuilt and compiled on each call instead of
    // using a shared statement. Example: two paths give DELETE FROM MusicInPlayList WHERE path IN
    // (?,?).
    _stringBuilder.append("DELETE FROM MusicInPlayList WHERE path IN (");
    final int _inputSize = listPath.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds paths at indexes 1..n in list order, matching the placeholders; a null item binds
    // NULL, which no row's path matches.
    for (String _item : listPath) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Removes matching rows from every playlist, not just one.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMusicInPlayList(final int playListId, final List<String> video) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholder 1 is the playlist id, so the path placeholders start at 2. Example: playListId 5
    // with paths a and b gives playlist_id = ? AND path IN (?,?), bound as 5, a, b.
    _stringBuilder.append("DELETE FROM MusicInPlayList WHERE playlist_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND path IN (");
    final int _inputSize = video.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playListId);
    _argIndex = 2;
    for (String _item : video) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Unlike deleteByListPath, this removes only rows of the given playlist.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByPlayListId(final int playListId) {
    __db.assertNotSuspendingTransaction();
    // Borrowing the shared statement avoids recompiling the fixed SQL. It is released in finally,
    // so it comes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByPlayListId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playListId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByPlayListId.release(_stmt);
    }
  }

  // Repoints every row whose path equals oldPath, in all playlists, to the new path and music id.
  // Binding follows the SQL order: new path at 1, music id at 2, old path at 3.
  @Override
  public void updatePathAndMusicId(final String oldPath, final String path, final int musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePathAndMusicId.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, musicId);
    _argIndex = 3;
    // A null oldPath binds NULL, and path = NULL is never true, so no row changes.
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
  public LiveData<List<MusicInPlayListEntry>> getAllLiveDataInDatabase() {
    // The statement is neither bound nor run here; the callable below holds it and runs it each
    // time the LiveData needs fresh data.
    final String _sql = "SELECT * FROM MusicInPlayList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the MusicInPlayList table and re-runs call() after writes to it; false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicInPlayList"}, false, new Callable<List<MusicInPlayListEntry>>() {
      @Override
      public List<MusicInPlayListEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the table's column order; a missing column throws.
          final int _cursorIndexOfArtPath = CursorUtil.getColumnIndexOrThrow(_cursor, "art_path");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          // The cursor's row count presizes the list. Rows are added in the order SQLite returns
          // them, since the query has no ORDER BY.
          final List<MusicInPlayListEntry> _result = new ArrayList<MusicInPlayListEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MusicInPlayListEntry _item;
            _item = new MusicInPlayListEntry();
            final String _tmpArtPath;
            _tmpArtPath = _cursor.getString(_cursorIndexOfArtPath);
            _item.setArtPath(_tmpArtPath);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpMusicId;
            _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
            _item.setMusicId(_tmpMusicId);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPlayListId;
            _tmpPlayListId = _cursor.getInt(_cursorIndexOfPlayListId);
            _item.setPlayListId(_tmpPlayListId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MusicInPlayListEntry> getListMusicInPlayList(int playListId) {
    final String _sql = "SELECT * FROM MusicInPlayList WHERE playlist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArtPath = CursorUtil.getColumnIndexOrThrow(_cursor, "art_path");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final List<MusicInPlayListEntry> _result = new ArrayList<MusicInPlayListEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInPlayListEntry _item;
        _item = new MusicInPlayListEntry();
        final String _tmpArtPath;
        _tmpArtPath = _cursor.getString(_cursorIndexOfArtPath);
        _item.setArtPath(_tmpArtPath);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        _item.setMusicId(_tmpMusicId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final int _tmpPlayListId;
        _tmpPlayListId = _cursor.getInt(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are returned in finally, so an exception while
      // mapping does not leak them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MusicInPlayListEntry> getAllDataInDatabase() {
    final String _sql = "SELECT * FROM MusicInPlayList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArtPath = CursorUtil.getColumnIndexOrThrow(_cursor, "art_path");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
      final List<MusicInPlayListEntry> _result = new ArrayList<MusicInPlayListEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInPlayListEntry _item;
        _item = new MusicInPlayListEntry();
        final String _tmpArtPath;
        _tmpArtPath = _cursor.getString(_cursorIndexOfArtPath);
        _item.setArtPath(_tmpArtPath);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMusicId;
        _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
        _item.setMusicId(_tmpMusicId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final int _tmpPlayListId;
        _tmpPlayListId = _cursor.getInt(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
