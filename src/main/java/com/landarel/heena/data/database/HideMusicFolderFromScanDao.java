/*
 * Declares a bulk insert, a delete by a list of paths, and one-time or LiveData reads of the
 * HideMusicFolderFromScan rows.
 */
package com.landarel.heena.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface HideMusicFolderFromScanDao {
    public void insertAll(List<HideMusicFolderFromScanEntry> hideMusicFolderFromScanEntries);

    public void deleteMultiple(List<String> listPath);

    public List<HideMusicFolderFromScanEntry> getListFolderHide();

    public LiveData<List<HideMusicFolderFromScanEntry>> getLiveDataListFolderHide();
}
