/*
 * Exposes music-player UI state as LiveData and forwards user commands to the media session or the
 * Repository. After setMediaBrowserHelper, the helper's playback-state and now-playing LiveData
 * are observed forever. Each change goes through updateState, which builds a MediaDataInfo and
 * posts the play/pause icon, the raw state and the repeat/shuffle icon. Posted track info feeds a
 * switchMap that asks the Repository to check the favorite flag and exposes its favorite LiveData
 * as mNowPlaying. Forever observers are removed when the helper is replaced and in onCleared.
 * Commands do nothing when their inputs or the helper are missing.
 */
package com.landarel.heena.ui.activity.musicplayer;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.landarel.heena.R;
import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.ui.base.BaseViewModel;
import com.landarel.heena.utilities.MediaHelper;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayerViewModel extends BaseViewModel {

    public Repository mRepository;
    public MediaBrowserHelper mMediaBrowserHelper;
    /**
     * Last playback state seen, reused when only the metadata changes.
     */
    public PlaybackStateCompat mPlaybackStateCompat;
    public LiveData<MediaDataInfo> mNowPlaying;
    private LiveData<List<FavoriteMusicEntry>> mFavoriteList;
    private MutableLiveData<Integer> mMediaBtnPlayPauseRes;
    private MutableLiveData<Integer> mMediaRepeatShuffleBtnRes;
    private MutableLiveData<MediaDataInfo> mMediaMetaData;
    private MutableLiveData<PlaybackStateCompat> mLiveDataPlaybackState;
    /**
     * A ViewModel has no lifecycle owner, so this observer is added with observeForever; each
     * change to the favorites table rechecks the current song.
     */
    private Observer<List<FavoriteMusicEntry>> mFavoriteListObserver = new Observer<List<FavoriteMusicEntry>>() {
        @Override
        public void onChanged(List<FavoriteMusicEntry> favoriteMusicEntries) {
            mRepository.checkFavorite(mNowPlaying.getValue());
        }
    };
    /**
     * On a metadata change the state is not re-read; the last stored state is paired with the new
     * metadata.
     */
    private Observer<MediaMetadataCompat> mMediaMetadataCompatObserver = new Observer<MediaMetadataCompat>() {
        @Override
        public void onChanged(MediaMetadataCompat metadataCompat) {
            updateState(mPlaybackStateCompat, metadataCompat);
        }
    };
    private Observer<PlaybackStateCompat> mPlaybackStateCompatObserver = new Observer<PlaybackStateCompat>() {
        @Override
        public void onChanged(PlaybackStateCompat playbackState) {
            // Null values are swapped for the helper's empty constants, so updateState always gets
            // non-null arguments from this path.
            mPlaybackStateCompat = playbackState == null ?
                    MediaBrowserHelper.EMPTY_PLAYBACK_STATE : playbackState;

            MediaMetadataCompat metaData = mMediaBrowserHelper.nowPlaying().getValue();

            metaData = metaData == null ? MediaBrowserHelper.NOTHING_PLAYING : metaData;
            updateState(mPlaybackStateCompat, metaData);
        }
    };

    public MusicPlayerViewModel(Repository repository) {
        mRepository = repository;
        mMediaBtnPlayPauseRes = new MutableLiveData<>();
        mMediaMetaData = new MutableLiveData<>();
        mLiveDataPlaybackState = new MutableLiveData<>();
        mMediaRepeatShuffleBtnRes = new MutableLiveData<>();
        mFavoriteList = mRepository.getListFavoriteInDatabase();

        // Each posted track first triggers checkFavorite, then mNowPlaying switches to the
        // Repository's favorite LiveData; like any switchMap, it only updates while observed, so
        // its getValue is current only then.
        mNowPlaying = Transformations.switchMap(mMediaMetaData, (Function<MediaDataInfo, LiveData<MediaDataInfo>>) input -> {
            mRepository.checkFavorite(input);
            return mRepository.getAudioFavorite();
        });

        // Removed again in onCleared; without that, the Repository's LiveData would keep this
        // ViewModel reachable.
        mFavoriteList.observeForever(mFavoriteListObserver);

    }

    public void addCurrentSongToFavorite(MediaDataInfo item) {
        if (item != null) {
            ArrayList<MediaDataInfo> sourceList = new ArrayList<>();
            sourceList.add(item);

            mRepository.addMusicToFavorite(sourceList);
        }
    }

    public void addCurrentSongToPlayList(PlayListCount item, MediaDataInfo info) {
        if (item != null && info != null) {
            ArrayList<MediaDataInfo> musicsNeedToAdd = new ArrayList<>();
            musicsNeedToAdd.add(info);

            mRepository.addMusicsToPlayList(item.getPlayListId(), musicsNeedToAdd);
        }
    }

    public void createPlayListAndAddCurrentSongToPlayList(String nameNewPlayList, MediaDataInfo info,
                                                          OnCreatePlayListListener listener) {
        // Rejects null info and names that are empty or only whitespace; for example "  " trims to
        // "" and is dropped, while a valid name is passed on untrimmed.
        if (info != null && !TextUtils.isEmpty(nameNewPlayList) && !TextUtils.isEmpty(nameNewPlayList.trim())) {
            ArrayList<MediaDataInfo> musicsNeedToAdd = new ArrayList<>();
            musicsNeedToAdd.add(info);

            mRepository.createPlayListAndAddMusicToPlayList(nameNewPlayList, musicsNeedToAdd, listener);
        }
    }

    public void deleteCurrentSong(MediaDataInfo info) {
        if (info != null) {
            mRepository.deleteCurrentSong(info);
        }
    }

    /**
     * Returns null when no helper is attached or the helper has no controller.
     */
    public MediaMetadataCompat getCurrentMediaMetadata() {
        if (mMediaBrowserHelper == null) {
            return null;
        }
        MediaControllerCompat mediaController = mMediaBrowserHelper.getMediaController();
        return mediaController == null ? null : mediaController.getMetadata();
    }

    public LiveData<PlaybackStateCompat> getLiveDataPlaybackState() {
        return mLiveDataPlaybackState;
    }

    public LiveData<Integer> getMediaBtnPlayPauseRes() {
        return mMediaBtnPlayPauseRes;
    }

    public LiveData<Integer> getMediaRepeatShuffleBtnRes() {
        return mMediaRepeatShuffleBtnRes;
    }

    public LiveData<MediaDataInfo> getNowPlaying() {
        return mNowPlaying;
    }

    @Override
    public void onCleared() {
        // Detaches from the helper's LiveData, which would otherwise keep calling these observers
        // after the ViewModel is cleared.
        if (mMediaBrowserHelper != null) {
            mMediaBrowserHelper.getPlaybackState().removeObserver(mPlaybackStateCompatObserver);
            mMediaBrowserHelper.nowPlaying().removeObserver(mMediaMetadataCompatObserver);
        }

        if (mFavoriteList != null) {
            mFavoriteList.removeObserver(mFavoriteListObserver);
        }
        super.onCleared();
    }

    public void onPlayPause() {
        if (mMediaBrowserHelper != null) {
            MediaControllerCompat controllerCompat = mMediaBrowserHelper.getMediaController();
            MediaControllerCompat.TransportControls transportControls = mMediaBrowserHelper.getTransportControls();

            if (controllerCompat != null && transportControls != null) {
                // States for which neither MediaHelper check holds get no command.
                if (MediaHelper.isPlaying(controllerCompat.getPlaybackState())) {
                    transportControls.pause();
                } else if (MediaHelper.isPause(controllerCompat.getPlaybackState())) {
                    transportControls.play();
                }
            }
        }
    }

    /**
     * Detaching from the old helper first keeps these observers from being registered on two
     * helpers at once; passing null only detaches.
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

    public void skipToNext() {
        if (mMediaBrowserHelper != null) {
            MediaControllerCompat.TransportControls transportControls = mMediaBrowserHelper.getTransportControls();
            if (transportControls != null) {
                transportControls.skipToNext();
            }
        }
    }

    public void skipToPrev() {
        if (mMediaBrowserHelper != null) {
            MediaControllerCompat.TransportControls transportControls = mMediaBrowserHelper.getTransportControls();
            if (transportControls != null) {
                transportControls.skipToPrevious();
            }
        }
    }

    public void toggleFavorite(boolean isFav) {
        // Does nothing until mNowPlaying has a value, which needs an active observer; isFav is
        // passed through unchanged.
        if (mNowPlaying.getValue() != null) {
            mRepository.toggleFavorite(mNowPlaying.getValue(), isFav);
        }
    }

    /**
     * Cycles four modes: no shuffle with no repeat, then shuffle all, then repeat one, then repeat
     * all, then back to none. Shuffle and repeat are always set together so each step lands on an
     * exact pair.
     */
    public void toggleRepeatShuffle() {
        if (mMediaBrowserHelper != null) {
            MediaControllerCompat controllerCompat = mMediaBrowserHelper.getMediaController();
            MediaControllerCompat.TransportControls transportControls = mMediaBrowserHelper.getTransportControls();

            if (controllerCompat != null && transportControls != null) {
                int shuffleMode = controllerCompat.getShuffleMode();

                if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_NONE) {
                    int repeatMode = controllerCompat.getRepeatMode();

                    switch (repeatMode) {
                        case PlaybackStateCompat.REPEAT_MODE_NONE:
                            transportControls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                            transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
                            break;
                        case PlaybackStateCompat.REPEAT_MODE_ONE:
                            transportControls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
                            transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
                            break;
                        case PlaybackStateCompat.REPEAT_MODE_ALL:
                            transportControls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
                            transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
                            break;
                    }
                } else if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
                    transportControls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
                    transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE);
                }
            }
        }
    }

    public void updateState(PlaybackStateCompat stateCompat,
                            MediaMetadataCompat metadata) {
        // A duration of 0 is taken as no track, so the last posted MediaDataInfo is kept and only
        // the button states are refreshed.
        if (metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != 0) {
            MediaDataInfo mediaDataInfo = MediaDataInfo.getFileMusic();
            Uri imageUri = metadata.getDescription().getIconUri();
            // The media id must be a decimal integer string, since it is parsed with
            // Integer.valueOf.
            mediaDataInfo.setId(Integer.valueOf(metadata.getDescription().getMediaId()));
            // An absent artwork URI is stored as an empty path instead of null.
            mediaDataInfo.setAlbumArtPath(imageUri == null ? "" : imageUri.toString());
            mediaDataInfo.setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            mediaDataInfo.setPath(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            mediaDataInfo.setAlbum(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
            mediaDataInfo.setArtist(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            mediaDataInfo.setDuration(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
            // getLong returns 0 when this custom key is absent, so such tracks get album resource
            // 0.
            mediaDataInfo.setAlbumRes((int) metadata.getLong("key_album_res"));
            mMediaMetaData.postValue(mediaDataInfo);
        }

        // postValue lets updateState run off the main thread; rapid posts may merge, and observers
        // see only the latest value.
        mMediaBtnPlayPauseRes.postValue(MediaHelper.isPlaying(stateCompat) ? R.drawable.ic_pause_fill : R.drawable.ic_play_fill);
        mLiveDataPlaybackState.postValue(stateCompat);

        if (mMediaBrowserHelper != null) {
            MediaControllerCompat controllerCompat = mMediaBrowserHelper.getMediaController();

            if (controllerCompat != null) {
                int shuffleMode = controllerCompat.getShuffleMode();

                // The icon shows the mode that the toggle cycle in toggleRepeatShuffle has
                // reached.
                if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_NONE) {
                    int repeatMode = controllerCompat.getRepeatMode();

                    switch (repeatMode) {
                        case PlaybackStateCompat.REPEAT_MODE_NONE:
                            mMediaRepeatShuffleBtnRes.postValue(R.drawable.ic_shuffle_disabled);
                            break;
                        case PlaybackStateCompat.REPEAT_MODE_ONE:
                            mMediaRepeatShuffleBtnRes.postValue(R.drawable.ic_repeat_one_black);
                            break;
                        case PlaybackStateCompat.REPEAT_MODE_ALL:
                            mMediaRepeatShuffleBtnRes.postValue(R.drawable.ic_repeat_black);
                            break;
                    }
                } else if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
                    mMediaRepeatShuffleBtnRes.postValue(R.drawable.ic_shuffle_black);
                }
            }
        }
    }
}
