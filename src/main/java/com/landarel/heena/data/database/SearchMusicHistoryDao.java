/*
 * Declares a live list of search history entries, plus inserting an entry and deleting one by id.
 */
package com.landarel.heena.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

@SuppressWarnings("unused")
public interface SearchMusicHistoryDao {

    LiveData<List<SearchMusicHistoryEntry>> getAllSearchKeyWordHistory();

    void insert(SearchMusicHistoryEntry entry);

    void delete(int id);
}
