/*
 * Contract for adding, deleting and observing video search keyword history.
 */
package com.landarel.heena.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SearchVideoHistoryDao {
    void insert(SearchVideoHistoryEntry searchVideoHistoryEntry);

    void delete(int id);

    LiveData<List<SearchVideoHistoryEntry>> getAllSearchKeyWordHistory();
}
