/*
 * Supplies music-folder show/hide status and keeps it in step with the hidden-music-folder
 * database table. The constructor keeps the repository's status LiveData for the fragment and
 * observes the database LiveData forever. Each database emission calls loadData, which asks the
 * repository to recompute the status; the new list then appears in the status LiveData.
 * showHideFolder sends the user's change to the repository. onCleared detaches the database
 * observer.
 */
package com.landarel.heena.ui.fragments.managescanmusic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.HideMusicFolderFromScanEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class ManageScanMusicViewModel extends BaseViewModel {

    private Repository mRepository;
    private LiveData<List<MediaDataInfo>> mListMusicFoldersShowHideStatus;
    private LiveData<List<HideMusicFolderFromScanEntry>> mListMusicFoldersHide;

    /**
     * The entries it receives are ignored; each emission serves only as a signal to reload.
     */
    private Observer<List<HideMusicFolderFromScanEntry>> mObserverDatabaseHideMusicFolderChanged = new Observer<List<HideMusicFolderFromScanEntry>>() {
        @Override
        public void onChanged(List<HideMusicFolderFromScanEntry> hideMusicFolderFromScanEntries) {
            loadData();
        }
    };

    public ManageScanMusicViewModel(Repository repository) {
        mRepository = repository;
        mListMusicFoldersShowHideStatus = repository.getMusicFoldersShowHideStatus();
        mListMusicFoldersHide = mRepository.getMusicFolderHideInDatabase();
        // If the database LiveData already holds a value, the first load runs during construction.
        mListMusicFoldersHide.observeForever(mObserverDatabaseHideMusicFolderChanged);
    }

    public LiveData<List<MediaDataInfo>> getMusicFoldersShowHideStatus() {
        return mListMusicFoldersShowHideStatus;
    }

    @Override
    public void loadData() {
        mRepository.loadMusicFoldersShowHideStatus();
    }

    @Override
    public void onCleared() {
        // Needed because observeForever has no owner to detach it automatically.
        mListMusicFoldersHide.removeObserver(mObserverDatabaseHideMusicFolderChanged);
        super.onCleared();
    }

    public void showHideFolder(List<MediaDataInfo> list, boolean show) {
        // A null or empty list never reaches the repository.
        if (list != null && !list.isEmpty()) {
            mRepository.showHideMusicFoldersFromScanList(list, show);
        }
    }

}
