/*
 * Merges two repository LiveData sources, the full device song list and the song search result,
 * into the one displayed list that the selection screen observes. Both are observed forever from
 * construction until onCleared removes the observers. Each observer forwards its value with
 * postValue, so whichever source changed last decides what is shown. Playlist and favorite actions
 * are checked for empty input before being forwarded to the repository.
 */
package com.landarel.heena.ui.activity.selectmusic;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class SelectMusicViewModel extends BaseViewModel {

    private Repository mRepository;
    private LiveData<List<MediaDataInfo>> mListSongs;
    private LiveData<List<MediaDataInfo>> mListSongsSearchResult;

    /**
     * Written only through postValue, by the two observers and by searchSongs.
     */
    public MutableLiveData<List<MediaDataInfo>> mListSongsDisplay;

    public SelectMusicViewModel(Repository repository) {
        mRepository = repository;
        mListSongs = mRepository.getMusics();
        mListSongsSearchResult = mRepository.getSearchMusicResult();
        mListSongsDisplay = new MutableLiveData<>();
        // The observer fields are initialized before the constructor body runs, so they are
        // already set when registered here.
        mListSongs.observeForever(mObserverDataChanged);
        mListSongsSearchResult.observeForever(mObserverDataSearchChanged);
    }

    public LiveData<List<MediaDataInfo>> getListSongs() {
        return mListSongs;
    }

    public LiveData<List<MediaDataInfo>> getListSongsDisplay() {
        return mListSongsDisplay;
    }

    /**
     * Blank names are rejected and the name is trimmed, so " Road " becomes "Road"; the song list
     * is forwarded as given.
     */
    public void createPlaylist(String name, List<MediaDataInfo> listSong) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim()))
            mRepository.createPlaylist(name.trim(), listSong);
    }

    public void addMusicToPlayList(PlayListCount playListCount, List<MediaDataInfo> listSong) {
        if (playListCount != null && listSong != null && !listSong.isEmpty())
            mRepository.addMusicsToPlayList(playListCount.getPlayListId(), listSong);
    }

    public void addMusicToFavorite(List<MediaDataInfo> listSong) {
        if (listSong != null && !listSong.isEmpty())
            mRepository.addMusicToFavorite(listSong);
    }

    /**
     * postValue may be called from any thread; if several posts happen before delivery, only the
     * last value is dispatched.
     */
    private Observer<List<MediaDataInfo>> mObserverDataChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(@Nullable List<MediaDataInfo> musicList) {
            mListSongsDisplay.postValue(musicList);
        }
    };

    private Observer<List<MediaDataInfo>> mObserverDataSearchChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(@Nullable List<MediaDataInfo> musicList) {
            mListSongsDisplay.postValue(musicList);
        }
    };

    public void loadSongs() {
        mRepository.loadMusicInDevice();
    }

    @Override
    public void onCleared() {
        mListSongs.removeObserver(mObserverDataChanged);
        mListSongsSearchResult.removeObserver(mObserverDataSearchChanged);
        super.onCleared();
    }

    /**
     * An empty key immediately reposts the current full list. Otherwise the search runs in the
     * repository with no listener, and its outcome reaches the display only through
     * mObserverDataSearchChanged.
     */
    public void searchSongs(String keyWord) {
        if (TextUtils.isEmpty(keyWord))
            mListSongsDisplay.postValue(mListSongs.getValue());
        else
            mRepository.searchMusic(keyWord, null);
    }
}
