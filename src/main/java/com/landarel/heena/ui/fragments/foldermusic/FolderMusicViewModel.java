/*
 * Holds the state of the folder list screen and turns user actions on selected folders into
 * repository calls or media-session commands. The constructor subscribes forever to the
 * repository's folder LiveData and relays each emission into a separate mutable LiveData that the
 * UI observes. onCleared removes that subscription. loadData and refresh only ask the repository
 * to reload; the new list reaches the display through the subscription. Lists of selected folders
 * are held here between the UI step that picks them and the step that acts on them, and playback
 * actions store folder paths on the AppManager singleton before sending a custom command through
 * the media controller.
 */
package com.landarel.heena.ui.fragments.foldermusic;

import android.os.Bundle;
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

public class FolderMusicViewModel extends BaseViewModel {

    private Repository mRepository;
    /**
     * Source LiveData from the repository. It is observed with observeForever, so it has no
     * lifecycle owner and must be detached in onCleared, or the anonymous observer keeps this
     * ViewModel referenced from the source.
     */
    private LiveData<List<MediaDataInfo>> mLiveDataListFolderMusic;

    /**
     * The list the UI observes. Values reach it only through the relay, so its value is null until
     * the source first emits.
     */
    public MutableLiveData<List<MediaDataInfo>> mLiveDataListFolderMusicToDisplay;

    /**
     * Selections kept between UI steps. Each is null until its setter is called, and the setters
     * store the caller's list reference directly.
     */
    private List<MediaDataInfo> mListFolderMusicToDelete;
    private List<MediaDataInfo> mListFolderMusicToAddToPlayList;
    private List<MediaDataInfo> mListFolderMusicToHideFromScan;


    private Observer<List<MediaDataInfo>> mObserverDataChanged = new Observer<List<MediaDataInfo>>() {
        @Override
        public void onChanged(List<MediaDataInfo> listData) {
            // postValue lets the relay run off the main thread. If several posts land before the
            // main thread runs, only the last list is delivered.
            mLiveDataListFolderMusicToDisplay.postValue(listData);
        }
    };

    public FolderMusicViewModel(Repository repository) {
        mRepository = repository;
        mLiveDataListFolderMusic = repository.getFolderMusics();
        mLiveDataListFolderMusicToDisplay = new MutableLiveData<>();
        // Registration comes after the display LiveData is created because observeForever can
        // dispatch a value it already holds straight away, and that would otherwise hit a null
        // field.
        mLiveDataListFolderMusic.observeForever(mObserverDataChanged);
    }

    @Override
    public void onCleared() {
        // Pairs with the observeForever in the constructor; without it the observer outlives this
        // ViewModel.
        mLiveDataListFolderMusic.removeObserver(mObserverDataChanged);
        super.onCleared();
    }

    @Override
    public void loadData() {
        // Nothing is returned here; the display list changes only when the repository's folder
        // LiveData emits.
        mRepository.loadAllFolderMusic();
    }

    public LiveData<List<MediaDataInfo>> getFolderMusicToDisplay() {
        return mLiveDataListFolderMusicToDisplay;
    }

    public List<MediaDataInfo> getListFolderMusicToDelete() {
        return mListFolderMusicToDelete;
    }

    public void setListFolderMusicToDelete(List<MediaDataInfo> listFolderMusicToDelete) {
        mListFolderMusicToDelete = listFolderMusicToDelete;
    }

    public List<MediaDataInfo> getListFolderMusicToAddToPlayList() {
        return mListFolderMusicToAddToPlayList;
    }

    public void setListFolderMusicToAddToPlayList(List<MediaDataInfo> listFolderMusicToAddToPlayList) {
        mListFolderMusicToAddToPlayList = listFolderMusicToAddToPlayList;
    }

    public List<MediaDataInfo> getListFolderMusicToHideFromScan() {
        return mListFolderMusicToHideFromScan;
    }

    public void setListFolderMusicToHideFromScan(List<MediaDataInfo> listFolderMusicToHideFromScan) {
        mListFolderMusicToHideFromScan = listFolderMusicToHideFromScan;
    }

    public void deleteMusicFolders(List<MediaDataInfo> listFolderMusicToDelete,
                                   OnDeleteMusicListener listener) {
        // A null or empty selection returns before the repository is reached, so the listener is
        // never called in that case.
        if (listFolderMusicToDelete == null || listFolderMusicToDelete.isEmpty()) {
            return;
        }
        mRepository.deleteMusicFolders(listFolderMusicToDelete, listener);
    }

    public void addFolderMusicToFavorite(List<MediaDataInfo> listFolderMusicToFavorite) {
        if (listFolderMusicToFavorite == null || listFolderMusicToFavorite.isEmpty()) {
            return;
        }
        mRepository.addFolderMusicToFavorite(listFolderMusicToFavorite);
    }

    public void playNextFolderMusic(ArrayList<MediaDataInfo> listFolderMusicToPlayNext,
                                    MediaBrowserHelper mediaBrowserHelper) {
        if (listFolderMusicToPlayNext == null || listFolderMusicToPlayNext.isEmpty() ||
                mediaBrowserHelper == null) {
            return;
        }

        MediaControllerCompat mediaController = mediaBrowserHelper.getMediaController();
        if (mediaController == null) {
            return;
        }

        // Null entries and entries with empty paths are skipped. For example, three folders where
        // one has an empty path yield two paths.
        ArrayList<String> listFolderPathPlayNext = new ArrayList<>();
        for (MediaDataInfo folderMusicInfo : listFolderMusicToPlayNext) {
            if (folderMusicInfo == null || TextUtils.isEmpty(folderMusicInfo.getPath())) {
                continue;
            }
            listFolderPathPlayNext.add(folderMusicInfo.getPath());
        }

        // The paths are stored on AppManager rather than in the Bundle, which is sent empty, and
        // they are stored before sendCommand. If every entry was skipped, no command is sent.
        if (!listFolderPathPlayNext.isEmpty()) {
            Bundle extra = new Bundle();
            AppManager.getInstance().setListFolderPathPlayNextFolderMusic(listFolderPathPlayNext);
            mediaController.sendCommand("com.landarel.heena.command.play_next_folder_music", extra, null);
        }
    }


    public void addFolderMusicToQueue(ArrayList<MediaDataInfo> listFolderMusicToAddToQueue,
                                      MediaBrowserHelper mediaBrowserHelper) {
        if (listFolderMusicToAddToQueue == null || listFolderMusicToAddToQueue.isEmpty() ||
                mediaBrowserHelper == null) {
            return;
        }

        MediaControllerCompat mediaController = mediaBrowserHelper.getMediaController();
        if (mediaController == null) {
            return;
        }

        ArrayList<String> listFolderPathAddToQueue = new ArrayList<>();
        for (MediaDataInfo folderMusicInfo : listFolderMusicToAddToQueue) {
            if (folderMusicInfo == null || TextUtils.isEmpty(folderMusicInfo.getPath())) {
                continue;
            }
            listFolderPathAddToQueue.add(folderMusicInfo.getPath());
        }

        // Works the same way as play-next: the usable paths are stored on AppManager first, then
        // the command is sent, and nothing is sent when no path remains.
        if (!listFolderPathAddToQueue.isEmpty()) {
            Bundle extra = new Bundle();
            AppManager.getInstance().setListFolderPathAddFolderMusicToQueue(listFolderPathAddToQueue);
            mediaController.sendCommand("com.landarel.heena.command.add_folder_music_to_queue", extra, null);
        }
    }

    public void shuffleFolderMusic(MediaDataInfo folderMusicInfo,
                                    MediaBrowserHelper mediaBrowserHelper) {
        if (folderMusicInfo == null || mediaBrowserHelper == null) {
            return;
        }

        MediaControllerCompat mediaController = mediaBrowserHelper.getMediaController();
        if (mediaController == null) {
            return;
        }

        Bundle extra = new Bundle();
        // This single-folder action passes the path both in the command extras and to AppManager.
        extra.putString("extra_folder_music_path", folderMusicInfo.getPath());
        AppManager.getInstance().setFolderPathShuffleFolderMusic(folderMusicInfo.getPath());
        mediaController.sendCommand("com.landarel.heena.command.shuffle_all_folder_music", extra, null);
    }

    public void createPlayListAndAddFolderMusicToPlayList(String playListName,
                                                List<MediaDataInfo> listFolderMusicToAddToPlaylist,
                                                OnCreatePlayListListener listener) {
        // Null names and names that are empty or only whitespace, such as "   ", are rejected, as
        // are null or empty lists. The null check runs before trim, and the listener is not called
        // on rejection.
        if (TextUtils.isEmpty(playListName) || TextUtils.isEmpty(playListName.trim()) ||
                listFolderMusicToAddToPlaylist == null || listFolderMusicToAddToPlaylist.isEmpty()) {
            return;
        }
        mRepository.createPlayListAndAddFolderMusicToPlayList(playListName, listFolderMusicToAddToPlaylist, listener);
    }

    public void addFolderMusicToPlayList(PlayListCount playListCount,
                                         List<MediaDataInfo> listFolderMusicToAddToPlayList) {
        if (playListCount == null || listFolderMusicToAddToPlayList == null ||
                listFolderMusicToAddToPlayList.isEmpty()) {
            return;
        }
        // Only the playlist id is taken from PlayListCount.
        mRepository.addFolderMusicToPlayList(playListCount.getPlayListId(), listFolderMusicToAddToPlayList);
    }


    public void hideMusicFoldersFromScans(List<MediaDataInfo> listFolderMusicToHide) {
        if (listFolderMusicToHide == null || listFolderMusicToHide.isEmpty()) {
            return;
        }
        // The shared show/hide repository call is used here with false for the hide action.
        mRepository.showHideMusicFoldersFromScanList(listFolderMusicToHide, false);
    }

    public void refresh() {
        // Performs the same reload as loadData.
        loadData();
    }

    /**
     * Returns the repository's album LiveData directly, without the relay used for folders.
     */
    public LiveData<List<MediaDataInfo>> getAllAlbums() {
        return mRepository.getAlbums();
    }
}
