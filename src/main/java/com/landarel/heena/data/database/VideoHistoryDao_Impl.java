/*
 * Saves video playback records into the VideoHistory table and loads all of them back. insert
 * wraps a single INSERT OR REPLACE in its own transaction. queryVideoHistory runs on the calling
 * thread and returns a plain list, so unlike the search history queries nothing runs again when
 * the table changes. Both methods work through the RoomDatabase passed to the constructor.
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

@SuppressWarnings("unchecked")
public final class VideoHistoryDao_Impl implements VideoHistoryDao {
  private final RoomDatabase __db;

  /**
   * Built once; bind fills the five placeholders in the column order of the insert text, where id
   * is the second one.
   */
  private final EntityInsertionAdapter<VideoHistoryEntry> __insertionAdapterOfVideoHistoryEntry;

  public VideoHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoHistoryEntry = new EntityInsertionAdapter<VideoHistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is wrapped in nullif, so an unset id of 0 is written as NULL
        // while a zero duration or video id is stored as 0. OR REPLACE lets an entry with an
        // existing id overwrite that row.
        return "INSERT OR REPLACE INTO `VideoHistory` (`duration`,`id`,`seen_duration`,`video_id`,`video_path`) VALUES (?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoHistoryEntry value) {
        stmt.bindLong(1, value.getDuration());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSeenDuration());
        stmt.bindLong(4, value.getVideoId());
        // A null path is bound with bindNull because a string bind does not take null.
        if (value.getVideoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoPath());
        }
      }
    };
  }

  @Override
  public void insert(VideoHistoryEntry videoHistoryEntry) {
    // Fails fast when this blocking insert is called inside a coroutine transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoHistoryEntry.insert(videoHistoryEntry);
      // Reached only if the insert succeeded; otherwise endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoHistoryEntry> queryVideoHistory() {
    // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM VideoHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read happens right away on the calling thread, which waits until every row has been
    // copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeenDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "seen_duration");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      // An empty table yields an empty list, not null.
      final List<VideoHistoryEntry> _result = new ArrayList<VideoHistoryEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoHistoryEntry _item;
        _item = new VideoHistoryEntry();
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpId;
        // id and video_id are read as int, matching the int fields they fill.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSeenDuration;
        _tmpSeenDuration = _cursor.getLong(_cursorIndexOfSeenDuration);
        _item.setSeenDuration(_tmpSeenDuration);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoPath;
        // A NULL path column is read back as a null string.
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.setVideoPath(_tmpVideoPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single call, unlike the LiveData queries, so release runs here
      // after the cursor closes.
      _statement.release();
    }
  }
}
