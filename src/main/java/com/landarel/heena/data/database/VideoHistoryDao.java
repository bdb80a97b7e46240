/*
 * Contract for saving video history entries and reading them back.
 */
package com.landarel.heena.data.database;

import java.util.List;

public interface VideoHistoryDao {
    void insert(VideoHistoryEntry videoHistoryEntry);

    List<VideoHistoryEntry> queryVideoHistory();
}
