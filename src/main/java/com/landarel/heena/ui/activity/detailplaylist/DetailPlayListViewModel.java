/*
 * Backs the playlist detail screen: it relays playlist and favorite edits to the repository, hands
 * play-next and queue lists to the media service, and republishes playback as LiveData. Database
 * changes arrive through two forever-observers that trigger reloads, so setPlayListCount must run
 * before a playlist can refresh. Playback arrives once setMediaBrowserHelper attaches observers;
 * each state or metadata change goes through updateState, which posts the now-playing item, the
 * play/pause icon and the raw state. The latest state is cached so that metadata changes can be
 * paired with it.
 */
package com.landarel.heena.ui.activity.detailplaylist;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.database.MusicInPlayListEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnRemoveSongFromPlayListListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.ui.base.BaseViewModel;
import com.landarel.heena.utilities.MediaHelper;

import java.util.List;

/**
 * Every observer passed to observeForever in the constructor or in setMediaBrowserHelper is passed
 * to removeObserver in onCleared. Keep those pairs matched when adding an observer.
 */
public class DetailPlayListViewModel extends BaseViewModel {
    private Repository mRepository;
    private MutableLiveData<Integer> mMediaBtnRes;
    private MutableLiveData<MediaDataInfo> mMediaMetaData;
    private MutableLiveData<PlaybackStateCompat> mLiveDataPlaybackState;
    /**
     * Current helper whose LiveData this model observes; replace it only through
     * setMediaBrowserHelper so the observers move with it.
     */
    public MediaBrowserHelper mMediaBrowserHelper;
    /**
     * Last state seen by the playback observer, null before the first one; the metadata observer
     * pairs new metadata with it.
     */
    public PlaybackStateCompat mPlaybackStateCompat;
    /**
     * Playlist being shown; while null, database changes reload favorites but not the playlist.
     */
    public PlayListCount mPlayListCount;
    private LiveData<List<MusicInPlayListEntry>> mSongsInPlayListDatabase;
    private LiveData<List<FavoriteMusicEntry>> mSongsInFavoriteDatabase;
    /**
     * Held for callers only; nothing in this class reads it.
     */
    private List<MediaDataInfo> mListMusicToAddToPlayList;

    /**
     * The observer fields are declared further down, but field initializers run before this body,
     * so they are already non-null here. observeForever keeps them active with no lifecycle owner
     * until onCleared removes them.
     */
    public DetailPlayListViewModel(Repository repository) {
        this.mRepository = repository;
        mMediaBtnRes = new MutableLiveData<>();
        mMediaMetaData = new MutableLiveData<>();
        mLiveDataPlaybackState = new MutableLiveData<>();
        mSongsInPlayListDatabase = mRepository.getSongsInPlayListDatabase();
        mSongsInFavoriteDatabase = mRepository.getSongsInFavoriteDatabase();
        mSongsInPlayListDatabase.observeForever(mMusicInPlayListObserver);
        mSongsInFavoriteDatabase.observeForever(mMusicInFavoriteObserver);
    }

    public LiveData<Integer> getMediaBtnRes() {
        return mMediaBtnRes;
    }

    public LiveData<MediaDataInfo> getMediaMetaData() {
        return mMediaMetaData;
    }

    public PlayListCount getPlayListCount() {
        return mPlayListCount;
    }

    public void setPlayListCount(PlayListCount playListCount) {
        this.mPlayListCount = playListCount;
    }

    public List<MediaDataInfo> getListMusicToAddToPlayList() {
        return mListMusicToAddToPlayList;
    }

    public void setListMusicToAddToPlayList(List<MediaDataInfo> listMusicToAddToPlayList) {
        this.mListMusicToAddToPlayList = listMusicToAddToPlayList;
    }

    /**
     * Returns the repository's LiveData as is; the load methods ask the repository to refresh it,
     * and the database observers call them on every change.
     */
    public LiveData<List<MediaDataInfo>> getSongsInPlayList() {
        return mRepository.getSongsInPlayList();
    }

    public LiveData<List<MediaDataInfo>> getSongsInFavorite() {
        return mRepository.getSongsInFavorite();
    }

    public void loadSongsInPlayList(@NonNull PlayListCount playListCount) {
        mRepository.loadSongsInPlayList(playListCount);
    }

    public void loadSongsInFavorite() {
        mRepository.loadSongsInFavorite();
    }

    /**
     * A null playlist, a null list or an empty list is ignored silently; only the playlist id
     * reaches the repository.
     */
    public void addMusicToPlayList(PlayListCount playListCount, List<MediaDataInfo> listSongsToAdd) {
        if (playListCount != null && listSongsToAdd != null && !listSongsToAdd.isEmpty()) {
            mRepository.addMusicsToPlayList(playListCount.getPlayListId(), listSongsToAdd);
        }
    }

    public void addMusicToFavorite(List<MediaDataInfo> listSongsToAdd) {
        if (listSongsToAdd != null && !listSongsToAdd.isEmpty()) {
            mRepository.addMusicToFavorite(listSongsToAdd);
        }
    }

    /**
     * When the guard rejects, the listener is never handed on, so the caller gets no callback from
     * this call.
     */
    public void removeSongsInPlayList(PlayListCount playListCount, List<MediaDataInfo> listSongsToRemove, OnRemoveSongFromPlayListListener listener) {
        if (playListCount != null && listSongsToRemove != null && !listSongsToRemove.isEmpty()) {
            mRepository.removeSongsInPlayList(playListCount, listSongsToRemove, listener);
        }
    }

    public void removeSongsInFavorite(List<MediaDataInfo> listSongsToRemove, OnRemoveSongFromPlayListListener listener) {
        if (listSongsToRemove != null && !listSongsToRemove.isEmpty()) {
            mRepository.removeSongsInFavorite(listSongsToRemove, listener);
        }
    }

    /**
     * The name needs a non-whitespace character: "  " trims to empty and is refused. The first
     * check also rejects null, so trim() never runs on null.
     */
    public void createPlayListAndAddMusicToPlayList(String playListName, List<MediaDataInfo> listSongsToAdd, OnCreatePlayListListener listener) {
        if (!TextUtils.isEmpty(playListName) && !TextUtils.isEmpty(playListName.trim()) && listSongsToAdd != null && !listSongsToAdd.isEmpty()) {
            mRepository.createPlayListAndAddMusicToPlayList(playListName, listSongsToAdd, listener);
        }
    }

    /**
     * The list travels through the AppManager singleton, not the empty Bundle, so it is stored
     * before sendCommand. When the helper returns no controller, nothing is stored or sent.
     */
    public void playNextMusics(List<MediaDataInfo> listSongsPlayNext, MediaBrowserHelper mediaBrowserHelper) {
        if (listSongsPlayNext != null && !listSongsPlayNext.isEmpty() && mediaBrowserHelper != null) {
            MediaControllerCompat controller = mediaBrowserHelper.getMediaController();
            if (controller != null) {
                Bundle bundle = new Bundle();
                AppManager.getInstance().setListMusicToPlayNext(listSongsPlayNext);
                controller.sendCommand(
                        "com.landarel.heena.command.play_next_music",
                        bundle,
                        null);
            }
        }
    }

    /**
     * Same handoff as playNextMusics, with a null Bundle and the queue command.
     */
    public void addMusicToQueue(List<MediaDataInfo> listSongsAddToQueue, MediaBrowserHelper mediaBrowserHelper) {
        if (listSongsAddToQueue != null && !listSongsAddToQueue.isEmpty() && mediaBrowserHelper != null) {
            MediaControllerCompat controller = mediaBrowserHelper.getMediaController();
            if (controller != null) {
                AppManager.getInstance().setListMusicToAddToQueue(listSongsAddToQueue);
                controller.sendCommand(
                        "com.landarel.heena.command.add_music_to_queue",
                        null,
                        null);
            }
        }
    }

    /**
     * Observers leave the old helper before joining the new one, so a replaced helper stops
     * driving updateState; passing null just detaches them.
     */
    public void setMediaBrowserHelper(MediaBrowserHelper mediaBrowserHelper) {
        if (mMediaBrowserHelper != null) {
            mMediaBrowserHelper.getPlaybackState().removeObserver(mPlaybackStateCompatObserver);
            mMediaBrowserHelper.nowPlaying().removeObserver(mMediaMetadataCompatObserver);
        }
        mMediaBrowserHelper = mediaBrowserHelper;
        if (mMediaBrowserHelper != null) {
            mMediaBrowserHelper.getPlaybackState().observeForever(mPlaybackStateCompatObserver);
            mMediaBrowserHelper.nowPlaying().observeForever(mMediaMetadataCompatObserver);
        }
    }

    public LiveData<PlaybackStateCompat> getPlaybackState() {
        return mLiveDataPlaybackState;
    }

    @Override
    public void onCleared() {
        mSongsInPlayListDatabase.removeObserver(mMusicInPlayListObserver);
        mSongsInFavoriteDatabase.removeObserver(mMusicInFavoriteObserver);
        // If no helper was ever set, the field is null and the resulting exception is caught, so
        // super.onCleared still runs.
        try {
            mMediaBrowserHelper.getPlaybackState().removeObserver(mPlaybackStateCompatObserver);
            mMediaBrowserHelper.nowPlaying().removeObserver(mMediaMetadataCompatObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCleared();
    }

    /**
     * Rebuilds the now-playing item only when the metadata carries a nonzero duration; otherwise
     * the last posted item stays, while the icon and raw state are posted every time. postValue
     * lets this run off the main thread and may merge quick successive updates into the latest
     * value.
     */
    public void updateState(PlaybackStateCompat playbackState, MediaMetadataCompat mediaMetadata) {
        long duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        if (duration != 0x00) {
            int id = -1;
            try {
                // The media id must parse as an int: "42" gives 42, while a non-numeric or missing
                // id leaves -1.
                id = Integer.valueOf(mediaMetadata.getDescription().getMediaId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            MediaDataInfo music = MediaDataInfo.getFileMusic();
            Uri artUri = mediaMetadata.getDescription().getIconUri();
            music.setId(id);
            // A missing icon URI becomes an empty path rather than null.
            music.setAlbumArtPath(artUri == null ? "" : artUri.toString());
            music.setTitle(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            music.setPath(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            music.setAlbum(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
            music.setArtist(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            music.setDuration(mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
            mMediaMetaData.postValue(music);
        }

        // Pause icon while playing, play icon otherwise.
        int mediaBtnRes = MediaHelper.isPlaying(playbackState) ? R.drawable.ic_pause : R.drawable.ic_play;
        mMediaBtnRes.postValue(mediaBtnRes);

        mLiveDataPlaybackState.postValue(playbackState);
    }

    /**
     * Metadata changes reuse the cached state, which stays null until the playback observer has
     * fired once.
     */
    private Observer<MediaMetadataCompat> mMediaMetadataCompatObserver = new Observer<MediaMetadataCompat>() {
        @Override
        public void onChanged(@Nullable MediaMetadataCompat mediaMetadataCompat) {
            updateState(mPlaybackStateCompat, mediaMetadataCompat);
        }
    };

    private Observer<PlaybackStateCompat> mPlaybackStateCompatObserver = new Observer<PlaybackStateCompat>() {

        @Override
        public void onChanged(@Nullable PlaybackStateCompat playbackState) {
            // Replacing null before caching means the cached state is non-null after the first
            // callback.
            if (playbackState == null) {
                playbackState = MediaBrowserHelper.EMPTY_PLAYBACK_STATE;
            }
            mPlaybackStateCompat = playbackState;
            // The new state is paired with the current metadata, or with NOTHING_PLAYING when
            // getValue() returns null.
            MediaMetadataCompat mediaMetadata = mMediaBrowserHelper.nowPlaying().getValue();
            if (mediaMetadata == null) {
                mediaMetadata = MediaBrowserHelper.NOTHING_PLAYING;
            }

            updateState(mPlaybackStateCompat, mediaMetadata);
        }
    };

    private Observer<List<MusicInPlayListEntry>> mMusicInPlayListObserver = new Observer<List<MusicInPlayListEntry>>() {
        @Override
        public void onChanged(@Nullable List<MusicInPlayListEntry> musicEntries) {
            // Any playlist-entry change reloads the current playlist; with no playlist set, the
            // change is ignored.
            if (mPlayListCount != null) {
                loadSongsInPlayList(mPlayListCount);
            }
        }
    };

    private Observer<List<FavoriteMusicEntry>> mMusicInFavoriteObserver = new Observer<List<FavoriteMusicEntry>>() {
        @Override
        public void onChanged(@Nullable List<FavoriteMusicEntry> musicEntries) {
            // Favorites have no selection to check, so every change reloads them.
            loadSongsInFavorite();
        }
    };
}
