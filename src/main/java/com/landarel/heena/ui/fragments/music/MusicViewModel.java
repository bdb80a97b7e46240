/*
 * Keeps the device's song list for a music screen and passes user actions on to the Repository or
 * the media session. The constructor subscribes with observeForever to the repository's song
 * LiveData and reposts each update into mLiveDataListMusicToDisplay, which the screen reads
 * through getMusicToDisplay; onCleared removes that subscription. Play-next and add-to-queue send
 * custom session commands that carry no songs: the list is first stored on the AppManager
 * singleton, then the command is sent. The delete and add-to-playlist selections are only held
 * between calls through their getters and setters.
 */
package com.landarel.heena.ui.fragments.music;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.AppManager;
import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class MusicViewModel extends BaseViewModel {

    private Repository mRepository;

    private LiveData<List<MediaDataInfo>> mLiveDataListMusic;

    private List<MediaDataInfo> mListMusicToDelete;

    private List<MediaDataInfo> mListMusicToAddToPlayList;

    public MutableLiveData<List<MediaDataInfo>> mLiveDataListMusicToDisplay;

    /**
     * Relays each list emitted by the repository into the display LiveData; postValue lets this
     * run from any thread, but if several values are posted before the main thread runs, observers
     * may see only the last one.
     */
    private Observer<List<MediaDataInfo>> mObserverDataChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(List<MediaDataInfo> mediaDataInfos) {
            mLiveDataListMusicToDisplay.postValue(mediaDataInfos);
        }
    };

    public MusicViewModel(Repository repository) {
        mRepository = repository;
        mLiveDataListMusic = mRepository.getMusics();
        mLiveDataListMusicToDisplay = new MutableLiveData<>();
        // observeForever has no lifecycle owner, so this subscription stays active until onCleared
        // removes it; without that removal the repository's LiveData would keep this view model
        // reachable.
        mLiveDataListMusic.observeForever(mObserverDataChanged);
    }

    @Override
    public void loadData() {
        mRepository.loadMusicInDevice();
    }

    /**
     * Compares the song id, turned into a string, with the media id of the now-playing metadata,
     * so id 42 matches media id "42"; a null song or nothing playing gives false.
     * mediaBrowserHelper is not null-checked, so a non-null song needs a helper.
     */
    public boolean isSongPlaying(MediaDataInfo mediaDataInfo, MediaBrowserHelper mediaBrowserHelper) {
        if (mediaDataInfo != null) {
            MediaMetadataCompat mediaMetadataCompat = mediaBrowserHelper.nowPlaying().getValue();
            if (mediaMetadataCompat != null) {
                return String.valueOf(mediaDataInfo.getId()).equals(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            }
        }
        return false;
    }

    /**
     * Same as loadData: asks the repository to scan the device again.
     */
    public void refresh() {
        loadData();
    }

    public List<MediaDataInfo> getListMusicToDelete() {
        return mListMusicToDelete;
    }

    public void setListMusicToDelete(List<MediaDataInfo> listMusicToDelete) {
        mListMusicToDelete = listMusicToDelete;
    }

    /**
     * A null or empty list returns without reaching the repository, so the listener is not called
     * in that case.
     */
    public void deleteMusics(List<MediaDataInfo> listMusicsToDelete, OnDeleteMusicListener listener) {
        if (listMusicsToDelete == null || listMusicsToDelete.isEmpty()) {
            return;
        }
        mRepository.deleteMusics(listMusicsToDelete, listener);
    }

    public LiveData<List<MediaDataInfo>> getMusics() {
        return mRepository.getMusics();
    }

    /**
     * Silently does nothing for a null or empty list, a null helper or a null controller. The list
     * goes to AppManager before the command is sent, and the empty Bundle carries no songs.
     */
    public void playNextMusics(ArrayList<MediaDataInfo> listMusicsToPlayNext, MediaBrowserHelper mediaBrowserHelper) {
        if (listMusicsToPlayNext != null && !listMusicsToPlayNext.isEmpty() && mediaBrowserHelper != null) {
            MediaControllerCompat mediaController = mediaBrowserHelper.getMediaController();
            if (mediaController != null) {
                Bundle bundle = new Bundle();
                AppManager.getInstance().setListMusicToPlayNext(listMusicsToPlayNext);
                mediaController.sendCommand("com.landarel.heena.command.play_next_music", bundle, null);
            }
        }
    }

    public void addMusicToFavorite(List<MediaDataInfo> musicsToAddToFavorite) {
        if (musicsToAddToFavorite != null && !musicsToAddToFavorite.isEmpty()) {
            mRepository.addMusicToFavorite(musicsToAddToFavorite);
        }
    }

    /**
     * Only the playlist id is taken from PlayListCount; nothing happens if either argument is null
     * or the list is empty.
     */
    public void addMusicToPlayList(PlayListCount playListCount, List<MediaDataInfo> musicsToAddToPLayList) {
        if (playListCount != null && musicsToAddToPLayList != null && !musicsToAddToPLayList.isEmpty()) {
            mRepository.addMusicsToPlayList(playListCount.getPlayListId(), musicsToAddToPLayList);
        }
    }

    /**
     * Same handoff as playNextMusics, but the command is sent with a null Bundle.
     */
    public void addMusicToQueue(ArrayList<MediaDataInfo> listMusicsToAddQueue, MediaBrowserHelper mediaBrowserHelper) {
        if (listMusicsToAddQueue != null && !listMusicsToAddQueue.isEmpty() && mediaBrowserHelper != null) {
            MediaControllerCompat mediaController = mediaBrowserHelper.getMediaController();
            if (mediaController != null) {
                AppManager.getInstance().setListMusicToAddToQueue(listMusicsToAddQueue);
                mediaController.sendCommand("com.landarel.heena.command.add_music_to_queue", null, null);
            }
        }
    }

    /**
     * The title must contain a non-whitespace character, so "  " is rejected because it trims to
     * ""; the untrimmed title is what reaches the repository.
     */
    public void createPlayListAndAddMusicToPlayList(String playListTitle, List<MediaDataInfo> musicsToAdd, OnCreatePlayListListener listener) {
        if (!TextUtils.isEmpty(playListTitle) && !TextUtils.isEmpty(playListTitle.trim()) && musicsToAdd != null && !musicsToAdd.isEmpty()) {
            mRepository.createPlayListAndAddMusicToPlayList(playListTitle, musicsToAdd, listener);
        }
    }

    public List<MediaDataInfo> getListMusicToAddToPlayList() {
        return mListMusicToAddToPlayList;
    }

    public void setListMusicToAddToPlayList(List<MediaDataInfo> listMusicToAddToPlayList) {
        mListMusicToAddToPlayList = listMusicToAddToPlayList;
    }

    public LiveData<List<MediaDataInfo>> getMusicToDisplay() {
        return mLiveDataListMusicToDisplay;
    }

    /**
     * No argument checks here; both values go straight to the repository.
     */
    public void renameSong(MediaDataInfo renameSong, String renameTitle) {
        mRepository.renameSong(renameSong, renameTitle);
    }

    public LiveData<List<MediaDataInfo>> getLiveDataListMusic() {
        return mLiveDataListMusic;
    }

    @Override
    public void onCleared() {
        // The forever-observer is detached before the base cleanup runs.
        mLiveDataListMusic.removeObserver(mObserverDataChanged);
        super.onCleared();
    }
}
