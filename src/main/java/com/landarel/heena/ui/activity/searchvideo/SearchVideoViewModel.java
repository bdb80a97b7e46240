/*
 * Connects a video search screen to the shared Repository. Search, refresh and history calls are
 * checked for blank input and forwarded, while results and keyword history come back as LiveData
 * owned by the repository. The last searched term and two pending selections (videos to lock in
 * the private folder and videos to delete) are kept on the ViewModel, so they stay with it while
 * the screen is recreated. When the ViewModel is cleared, it asks the repository to drop the
 * search result.
 */
package com.landarel.heena.ui.activity.searchvideo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.SearchVideoHistoryEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class SearchVideoViewModel extends BaseViewModel {

    private Repository mRepository;
    private String mSearchedName;

    private List<MediaDataInfo> listVideoToLockInPrivateFolder;
    private List<MediaDataInfo> listVideoToDelete;

    public SearchVideoViewModel(Repository repository) {
        mRepository = repository;
    }

    /**
     * Null, empty or whitespace-only keys are ignored; otherwise the trimmed key is sent, so "
     * cat " refreshes with "cat".
     */
    public void refreshListSearchVideo(String key) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key.trim()))
            mRepository.refreshListSearchVideo(key.trim());
    }

    public LiveData<List<MediaDataInfo>> getSearchVideoResult() {
        return mRepository.getSearchVideoResult();
    }

    /**
     * The trimmed key is both remembered for getSearchedName and passed to the repository with the
     * listener; a blank key leaves the previous searched name unchanged.
     */
    public void searchVideo(String key, OnSearchVideoListener listener) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key.trim())) {
            mSearchedName = key.trim();
            mRepository.searchVideo(key.trim(), listener);
        }
    }

    /**
     * Only null or empty keywords are rejected; the keyword is passed on as given, without
     * trimming, so a whitespace-only keyword still reaches the repository.
     */
    public void saveSearchKeyWord(String keyWord) {
        if (!TextUtils.isEmpty(keyWord))
            mRepository.saveSearchVideoKeyWord(keyWord);
    }

    public void deleteSearchKeyWord(SearchVideoHistoryEntry entry) {
        if (entry != null)
            mRepository.deleteSearchVideoKeyWord(entry);
    }

    public LiveData<List<SearchVideoHistoryEntry>> getKeyWordSearchVideoHistory() {
        return mRepository.getSearchVideoKeyWordHistory();
    }

    /**
     * Plain holders for a pending selection; nothing here copies the list or checks it for null.
     */
    public void setListVideoToLockInPrivateFolder(List<MediaDataInfo> listVideoToLockInPrivateFolder) {
        this.listVideoToLockInPrivateFolder = listVideoToLockInPrivateFolder;
    }

    public List<MediaDataInfo> getListVideoToLockInPrivateFolder() {
        return listVideoToLockInPrivateFolder;
    }

    public void setListVideoToDelete(List<MediaDataInfo> listVideoToDelete) {
        this.listVideoToDelete = listVideoToDelete;
    }

    public List<MediaDataInfo> getListVideoToDelete() {
        return listVideoToDelete;
    }

    /**
     * Null or empty lists are ignored so the repository is only asked to act when there is at
     * least one video.
     */
    public void lockVideosInPrivateFolder(List<MediaDataInfo> listVideos) {
        if (listVideos != null && !listVideos.isEmpty())
            mRepository.lockVideosInPrivateFolder(listVideos);
    }

    public void deleteVideos(List<MediaDataInfo> listVideos) {
        if (listVideos != null && !listVideos.isEmpty())
            mRepository.deleteVideos(listVideos);
    }

    public void clearSearchResult() {
        mRepository.clearSearchVideoResult();
    }

    /**
     * The search result lives in the repository rather than in this ViewModel, so it is cleared
     * there before the base cleanup runs.
     */
    @Override
    public void onCleared() {
        clearSearchResult();
        super.onCleared();
    }

    public String getSearchedName() {
        return mSearchedName;
    }

    public void loadAllVideoInDevice() {
        mRepository.loadVideoInDevice();
    }
}
