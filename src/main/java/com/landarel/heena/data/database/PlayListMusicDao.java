/*
 * Declares the PlayList operations that PlayListMusicDao_Impl carries out: lookup by id or title,
 * a live per-playlist song count, title edits, deletion by id, and an insert that returns the new
 * row id.
 */
package com.landarel.heena.data.database;

import androidx.lifecycle.LiveData;

import com.landarel.heena.data.model.PlayListCount;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public interface PlayListMusicDao {

    PlayListMusicEntry getPlayListById(int id);

    List<PlayListMusicEntry> getPlayListByTitle(String title);

    LiveData<List<PlayListCount>> getPlayListCount();

    void updateTitle(String title, int id);

    void delete(int id);

    LiveData<List<PlayListMusicEntry>> getPlayList();

    long insert(PlayListMusicEntry musicEntry);
}
