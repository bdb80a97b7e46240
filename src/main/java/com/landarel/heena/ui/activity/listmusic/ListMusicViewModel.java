/*
 * Backs a screen that lists the music in one folder and passes user actions on to Repository or
 * the media session. The constructor takes the repository's folder-music LiveData and observes it
 * forever, re-posting each update into a separate display LiveData the view reads. onCleared
 * detaches that observer. loadMusicInFolder records the current folder so refresh can reload it
 * later. The queue and play-next actions store the list in AppManager before sending a custom
 * session command with no extras, so the list travels only through AppManager. The playlist and
 * delete selections are simply held here between calls.
 */
package com.landarel.heena.ui.activity.listmusic;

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
import com.landarel.heena.utilities.SettingsHelper;

import java.util.List;

public class ListMusicViewModel extends BaseViewModel {

    private Repository mRepository;

    private LiveData<List<MediaDataInfo>> mLiveDataListMusic;
    /**
     * Display copy fed only by the observer below, which copies every repository update into it.
     */
    public MutableLiveData<List<MediaDataInfo>> mLiveDataListMusicInFolderToDisplay;

    private MediaDataInfo mCurrentFolder;
    private List<MediaDataInfo> mListMusicToAddToPlayList;
    private List<MediaDataInfo> mListMusicToDelete;

    /**
     * postValue may be called from any thread and delivers on the main thread. Several posts made
     * before the main thread runs collapse into the last one.
     */
    private Observer<List<MediaDataInfo>> mObserverDataChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(List<MediaDataInfo> mediaDataInfos) {
            mLiveDataListMusicInFolderToDisplay.postValue(mediaDataInfos);
        }
    };

    public ListMusicViewModel(Repository repository) {
        mRepository = repository;
        mLiveDataListMusic = repository.getMusicsInFolder();
        mLiveDataListMusicInFolderToDisplay = new MutableLiveData<>();
        // observeForever is not tied to any lifecycle, so it stays attached until onCleared
        // removes it. Without that removal the repository's LiveData keeps this ViewModel
        // reachable.
        mLiveDataListMusic.observeForever(mObserverDataChanged);
    }

    public void addListMusicToFavorite(List<MediaDataInfo> listFavorite) {
        if (listFavorite == null || listFavorite.isEmpty()) {
            return;
        }
        mRepository.addMusicToFavorite(listFavorite);
    }

    public void addMusicToPlayList(PlayListCount playListCount, List<MediaDataInfo> musicInPlayList) {
        // A null playlist, or a null or empty song list, is a silent no-op, so nothing reaches the
        // repository.
        if (playListCount == null || musicInPlayList == null || musicInPlayList.isEmpty()) {
            return;
        }

        mRepository.addMusicsToPlayList(playListCount.getPlayListId(), musicInPlayList);
    }

    public void addMusicToQueue(List<MediaDataInfo> listMusic, MediaBrowserHelper mediaBrowserHelper) {
        if (listMusic == null || listMusic.isEmpty() || mediaBrowserHelper == null) {
            return;
        }

        MediaControllerCompat mediaController = mediaBrowserHelper.getMediaController();
        if (mediaController != null) {
            // The list is stored before the command is sent, because the command's bundle is null
            // and carries no songs itself.
            AppManager.getInstance().setListMusicToAddToQueue(listMusic);
            mediaController.sendCommand("com.landarel.heena.command.add_music_to_queue", null, null);
        }
    }

    public void createPlayListAndAddMusicToPlayList(String playListName,
                                                    List<MediaDataInfo> selectedMusicInList,
                                                    OnCreatePlayListListener listener) {
        // Rejects a name that is empty or only whitespace (for example "   " trims to ""), and an
        // empty selection. On rejection the listener is never called.
        if (TextUtils.isEmpty(playListName) ||
                TextUtils.isEmpty(playListName.trim()) ||
                selectedMusicInList == null
                || selectedMusicInList.isEmpty()) {
            return;
        }

        mRepository.createPlayListAndAddMusicToPlayList(playListName, selectedMusicInList, listener);
    }

    /**
     * Empty or null selections return without calling the repository, so the listener gets no
     * callback.
     */
    public void deleteMusics(List<MediaDataInfo> selectedMusicInList, OnDeleteMusicListener listener) {
        if (selectedMusicInList == null || selectedMusicInList.isEmpty()) {
            return;
        }

        mRepository.deleteMusics(selectedMusicInList, listener);
    }

    public MediaDataInfo getCurrentFolder() {
        return mCurrentFolder;
    }

    public LiveData<List<MediaDataInfo>> getListMusicInFolder() {
        return mLiveDataListMusic;
    }

    public List<MediaDataInfo> getListMusicToAddToPlayList() {
        return mListMusicToAddToPlayList;
    }

    public List<MediaDataInfo> getListMusicToDelete() {
        return mListMusicToDelete;
    }

    public LiveData<List<MediaDataInfo>> getMusicsInFolderToDisplay() {
        return mLiveDataListMusicInFolderToDisplay;
    }

    /**
     * Returns true only when something is playing and its media-id string equals this item's id
     * rendered as text. For example, id 42 becomes "42" and matches a now-playing id of "42".
     */
    public boolean isSongPlaying(MediaDataInfo mediaDataInfo, MediaBrowserHelper mediaBrowserHelper) {
        if (mediaDataInfo == null) {
            return false;
        }

        // nowPlaying() is read as a current snapshot rather than observed, so the answer can go
        // stale once playback changes.
        MediaMetadataCompat nowPlaying = mediaBrowserHelper.nowPlaying().getValue();
        if (nowPlaying == null) {
            return false;
        }

        String nowPlayingId = nowPlaying.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        String mediaDataInfoId = String.valueOf(mediaDataInfo.getId());

        return mediaDataInfoId.equals(nowPlayingId);
    }

    /**
     * The current folder changes only when the argument has a non-empty path; otherwise the
     * previous folder and its list stay as they were.
     */
    public void loadMusicInFolder(MediaDataInfo mediaDataInfo) {
        if (mediaDataInfo != null && !TextUtils.isEmpty(mediaDataInfo.getPath())) {
            mCurrentFolder = mediaDataInfo;
            mRepository.loadMusicInFolder(mediaDataInfo.getPath());
        }
    }

    @Override
    public void onCleared() {
        // The forever observer must be detached here, because nothing else removes it.
        mLiveDataListMusic.removeObserver(mObserverDataChanged);
        super.onCleared();
    }

    @Override
    public void playFromMediaId(MediaBrowserHelper mediaBrowserHelper, String mediaId) {
        // A null helper or an empty media id does nothing. A helper whose transport controls are
        // not yet available is also skipped quietly.
        if (mediaBrowserHelper == null || TextUtils.isEmpty(mediaId)) {
            return;
        }

        MediaControllerCompat.TransportControls transportControls = mediaBrowserHelper.getTransportControls();
        if (transportControls != null) {
            transportControls.playFromMediaId(mediaId, null);
        }
    }

    public void playNextMusics(List<MediaDataInfo> listMusic, MediaBrowserHelper mediaBrowserHelper) {
        if (listMusic == null || listMusic.isEmpty() || mediaBrowserHelper == null) {
            return;
        }

        MediaControllerCompat mediaController = mediaBrowserHelper.getMediaController();
        if (mediaController != null) {
            // As in addMusicToQueue, the list is stored before the command so that it is present
            // when the command is handled.
            AppManager.getInstance().setListMusicToPlayNext(listMusic);
            mediaController.sendCommand("com.landarel.heena.command.play_next_music", null, null);
        }
    }

    /**
     * Before any successful load, mCurrentFolder is null, so this does nothing.
     */
    public void refresh() {
        loadMusicInFolder(mCurrentFolder);
    }

    /**
     * Forwarded without checking either argument.
     */
    public void renameSong(MediaDataInfo mediaDataInfo, String newName) {
        mRepository.renameSong(mediaDataInfo, newName);
    }

    public void setListMusicToAddToPlayList(List<MediaDataInfo> listMusicToAddToPlayList) {
        mListMusicToAddToPlayList = listMusicToAddToPlayList;
    }

    public void setListMusicToDelete(List<MediaDataInfo> listMusicToDelete) {
        this.mListMusicToDelete = listMusicToDelete;
    }

    /**
     * SettingsHelper turns sortType into a comparator, and the repository does the actual sorting
     * of the given list.
     */
    public void sortListMusic(List<MediaDataInfo> musicsInFolder, int sortType) {
        mRepository.sortMusicInFolder(musicsInFolder, SettingsHelper.getSortComparator(sortType));
    }
}
