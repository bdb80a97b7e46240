/*
 * Declares inserts of one entry or a list, a delete by a list of paths, and one-time or LiveData
 * reads of the HideVideoFolderFromScan rows.
 */
package com.landarel.heena.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface HideVideoFolderFromScanDao {
    public void insertAll(List<HideVideoFolderFromScanEntry> hideVideoFolderFromScanEntries);

    public void insert(HideVideoFolderFromScanEntry hideVideoFolderFromScanEntry);

    public void deleteMultiple(List<String> listPath);

    public List<HideVideoFolderFromScanEntry> getListFolderHide();

    public LiveData<List<HideVideoFolderFromScanEntry>> getLiveDataListFolderHide();
}
