package com.landarel.heena.data.database;

import android.database.Cursor;

import androidx.room.b;
import androidx.room.i_2;
import androidx.room.l;
import androidx.room.s.c_2;

import d.s.a.f_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoHistoryDao_Impl implements VideoHistoryDao {
  private final i_2 __db;

  private final b<VideoHistoryEntry> __insertionAdapterOfVideoHistoryEntry;

  public VideoHistoryDao_Impl(i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoHistoryEntry = new b<VideoHistoryEntry>(__db) {
      @Override
      public String createQuery() {
        // id is the second placeholder, so nullif maps an unset id of 0 to NULL; a clashing row is
        // replaced.
        return "INSERT OR REPLACE INTO `VideoHistory` (`duration`,`id`,`seen_duration`,`video_id`,`video_path`) VALUES (?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, VideoHistoryEntry value) {
        // Bind positions follow the column list: duration, id, seen_duration, video_id,
        // video_path.
        stmt.U(1, value.getDuration());
        stmt.U(2, value.getId());
        stmt.U(3, value.getSeenDuration());
        stmt.U(4, value.getVideoId());
        if (value.getVideoPath() == null) {
          stmt.x(5);
        } else {
          stmt.o(5, value.getVideoPath());
        }
      }
    };
  }

  @Override
  public void insert(VideoHistoryEntry videoHistoryEntry) {
    // The write commits only if insert returns normally; endTransaction in finally rolls it back
    // otherwise.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoHistoryEntry.insert(videoHistoryEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoHistoryEntry> queryVideoHistory() {
    // No ORDER BY, so rows come back in no guaranteed order.
    final String _sql = "SELECT * FROM VideoHistory";
    final l _statement = l.O(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the cursor is read fully before returning.
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDuration = androidx.room.s.b.b(_cursor, "duration");
      final int _cursorIndexOfId = androidx.room.s.b.b(_cursor, "id");
      final int _cursorIndexOfSeenDuration = androidx.room.s.b.b(_cursor, "seen_duration");
      final int _cursorIndexOfVideoId = androidx.room.s.b.b(_cursor, "video_id");
      final int _cursorIndexOfVideoPath = androidx.room.s.b.b(_cursor, "video_path");
      final List<VideoHistoryEntry> _result = new ArrayList<VideoHistoryEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoHistoryEntry _item;
        _item = new VideoHistoryEntry();
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSeenDuration;
        _tmpSeenDuration = _cursor.getLong(_cursorIndexOfSeenDuration);
        _item.setSeenDuration(_tmpSeenDuration);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.setVideoPath(_tmpVideoPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single call, unlike the LiveData queries, so n0 runs here after
      // the cursor closes.
      _statement.n0();
    }
  }
}
