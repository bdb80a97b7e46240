/*
 * Declares the reads and writes for favorite tracks stored in the FavoriteMusic table, where path
 * is unique; one read returns LiveData that refreshes when that table changes.
 */
package com.landarel.heena.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface FavoriteMusicDao {

    long[] insertAll(List<FavoriteMusicEntry> favoriteMusicEntryList);

    void insert(FavoriteMusicEntry favoriteMusicEntry);

    FavoriteMusicEntry getFavoriteByPath(String pathData);

    LiveData<List<FavoriteMusicEntry>> getLiveDataListFavorite();

    List<FavoriteMusicEntry> getListFavorite();

    void deleteByPath(String path);

    void deleteByListPath(List<String> path);

    void updatePathAndMusicId(String newPath, String oldPath, int newId);
}
