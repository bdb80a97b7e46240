/*
 * Supplies video-folder show/hide status and refreshes it whenever the hidden-video-folder
 * database table changes. The constructor keeps the repository's status LiveData for the fragment
 * and observes the database LiveData forever. Each database emission triggers loadData, which asks
 * the repository to recompute the status, and the result is published through the status LiveData.
 * showHideFolder passes the user's changes to the repository, and onCleared detaches the database
 * observer.
 */
package com.landarel.heena.ui.fragments.managescanvideo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.HideVideoFolderFromScanEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class ManageScanVideoViewModel extends BaseViewModel {

    private Repository mRepository;
    private LiveData<List<MediaDataInfo>> mListVideoFoldersShowHideStatus;
    private LiveData<List<HideVideoFolderFromScanEntry>> mListVideoFoldersHide;

    /**
     * Uses the emission only as a trigger; the hidden-folder entries themselves are not read.
     */
    private Observer<List<HideVideoFolderFromScanEntry>> mObserverDatabaseHideVideoFolderChanged = new Observer<List<HideVideoFolderFromScanEntry>>() {
        @Override
        public void onChanged(List<HideVideoFolderFromScanEntry> hideVideoFolderFromScanEntries) {
            loadData();
        }
    };

    public ManageScanVideoViewModel(Repository repository) {
        mRepository = repository;
        mListVideoFoldersShowHideStatus = repository.getVideoFoldersShowHideStatus();
        mListVideoFoldersHide = mRepository.getVideoFolderHideInDatabase();
        // A database LiveData that already holds a value makes the first reload happen
        // immediately.
        mListVideoFoldersHide.observeForever(mObserverDatabaseHideVideoFolderChanged);
    }

    public LiveData<List<MediaDataInfo>> getVideoFoldersShowHideStatus() {
        return mListVideoFoldersShowHideStatus;
    }

    @Override
    public void loadData() {
        mRepository.loadVideoFoldersShowHideStatus();
    }

    @Override
    public void onCleared() {
        // A forever observer is not removed automatically, so it must be detached here.
        mListVideoFoldersHide.removeObserver(mObserverDatabaseHideVideoFolderChanged);
        super.onCleared();
    }

    public void showHideFolder(List<MediaDataInfo> list, boolean show) {
        // Null or empty input is ignored rather than forwarded.
        if (list != null && !list.isEmpty()) {
            mRepository.showHideVideoFoldersFromScanList(list, show);
        }
    }

}
