/*
 * Stores and reads PlayList rows, each an id and a title, through the RoomDatabase held in __db.
 * Insert, delete and title update each run in their own transaction; delete and update borrow
 * shared prepared statements that are released in finally. Two reads return LiveData that
 * re-queries on table changes: the plain playlist list, and a per-playlist summary joined with
 * MusicInPlayList that carries a song count and an art path. The other reads run once on the
 * calling thread and map rows by column name.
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

import com.landarel.heena.data.model.PlayListCount;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayListMusicDao_Impl implements PlayListMusicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayListMusicEntry> __insertionAdapterOfPlayListMusicEntry;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  public PlayListMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayListMusicEntry = new EntityInsertionAdapter<PlayListMusicEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw instead of skipping the row. The throw
        // leaves insert() without setTransactionSuccessful, so the transaction rolls back. An id
        // of 0 becomes NULL through nullif.
        return "INSERT OR ABORT INTO `PlayList` (`id`,`playlist_title`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListMusicEntry value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlayListTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayListTitle());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlayList WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PlayList SET playlist_title = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(PlayListMusicEntry musicEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the new row.
      long _result = __insertionAdapterOfPlayListMusicEntry.insertAndReturnId(musicEntry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateTitle(final String title, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTitle.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PlayListCount>> getPlayListCount() {
    // LEFT JOIN keeps playlists that have no entries, and COUNT on MusicInPlayList.id skips the
    // NULL id those rows get, so an empty playlist reports 0. Example: playlist 1 with three
    // entries and playlist 2 with none yield counts 3 and 0, and playlist 2 has a null artPath.
    // art_path is not grouped, so SQLite takes it from one row of the group. Results are sorted by
    // title.
    final String _sql = "SELECT PlayList.id AS playListId, playlist_title AS playListTitle, COUNT(MusicInPlayList.id) AS count, art_path as artPath FROM PlayList LEFT JOIN MusicInPlayList ON PlayList.id = MusicInPlayList.playlist_id GROUP BY PlayList.id ORDER BY playlist_title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed because the counts change when entries are added or removed, not
    // only when playlists change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlayList","MusicInPlayList"}, false, new Callable<List<PlayListCount>>() {
      @Override
      public List<PlayListCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookups use the aliases from the SELECT, so renaming an alias there means changing
          // these names too.
          final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
          final int _cursorIndexOfPlayListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playListTitle");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfArtPath = CursorUtil.getColumnIndexOrThrow(_cursor, "artPath");
          final List<PlayListCount> _result = new ArrayList<PlayListCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayListCount _item;
            _item = new PlayListCount();
            final int _tmpPlayListId;
            _tmpPlayListId = _cursor.getInt(_cursorIndexOfPlayListId);
            _item.setPlayListId(_tmpPlayListId);
            final String _tmpPlayListTitle;
            _tmpPlayListTitle = _cursor.getString(_cursorIndexOfPlayListTitle);
            _item.setPlayListTitle(_tmpPlayListTitle);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final String _tmpArtPath;
            _tmpArtPath = _cursor.getString(_cursorIndexOfArtPath);
            _item.setArtPath(_tmpArtPath);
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
  public LiveData<List<PlayListMusicEntry>> getPlayList() {
    final String _sql = "SELECT * FROM PlayList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only PlayList, so changes to entries do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlayList"}, false, new Callable<List<PlayListMusicEntry>>() {
      @Override
      public List<PlayListMusicEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_title");
          final List<PlayListMusicEntry> _result = new ArrayList<PlayListMusicEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayListMusicEntry _item;
            _item = new PlayListMusicEntry();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPlayListTitle;
            _tmpPlayListTitle = _cursor.getString(_cursorIndexOfPlayListTitle);
            _item.setPlayListTitle(_tmpPlayListTitle);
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
  public PlayListMusicEntry getPlayListById(int id) {
    final String _sql = "SELECT * FROM PlayList WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_title");
      final PlayListMusicEntry _result;
      // Only the first matching row is read; when no playlist has this id the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PlayListMusicEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPlayListTitle;
        _tmpPlayListTitle = _cursor.getString(_cursorIndexOfPlayListTitle);
        _result.setPlayListTitle(_tmpPlayListTitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListMusicEntry> getPlayListByTitle(String title) {
    final String _sql = "SELECT * FROM PlayList WHERE playlist_title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and playlist_title = NULL never matches, so the result is empty.
    // Titles are compared exactly, so every playlist with that title comes back.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayListTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_title");
      final List<PlayListMusicEntry> _result = new ArrayList<PlayListMusicEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListMusicEntry _item;
        _item = new PlayListMusicEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListTitle;
        _tmpPlayListTitle = _cursor.getString(_cursorIndexOfPlayListTitle);
        _item.setPlayListTitle(_tmpPlayListTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
