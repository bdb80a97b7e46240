/*
 * Declares the operations on tracks held in playlists: a bulk insert that returns row ids, deletes
 * by playlist id or by path, a rewrite of path and music id, and reads of every row or of one
 * playlist.
 */
package com.landarel.heena.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface MusicInPlayListDao {

    long[] insertAll(List<MusicInPlayListEntry> playListEntries);

    void deleteMusicInPlayList(int playListId, List<String> listPathForDelete);

    void deleteAllByPlayListId(int playlistId);

    /**
     * Takes the old path first, then the new path. FavoriteMusicDao_Impl.updatePathAndMusicId
     * takes the new path first.
     */
    void updatePathAndMusicId(String oldPath, String path, int musicId);

    void deleteByListPath(List<String> listPath);

    List<MusicInPlayListEntry> getAllDataInDatabase();

    LiveData<List<MusicInPlayListEntry>> getAllLiveDataInDatabase();

    List<MusicInPlayListEntry> getListMusicInPlayList(int playListId);
}
