/*
 * Turns a MediaBrowserHelper's playback state and now-playing metadata into three LiveData streams
 * for the UI: the current track info, the play/pause icon resource and the raw playback state.
 * setMediaBrowserHelper attaches two observers, and both feed updateState. They are registered
 * with observeForever and so are not bound to any lifecycle. For that reason they are detached
 * from the old helper when it is replaced, and again in onCleared.
 */
package com.landarel.heena.ui.activity.main;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.ui.base.BaseViewModel;
import com.landarel.heena.utilities.MediaHelper;

public class MainViewModel extends BaseViewModel {

    public MediaBrowserHelper mMediaBrowserHelper;
    /**
     * The last playback state seen. The metadata observer reuses it so a track change is published
     * together with the current play state.
     */
    public PlaybackStateCompat mPlaybackStateCompat;

    private MutableLiveData<PlaybackStateCompat> mLiveDataPlaybackState = new MutableLiveData<>();
    private MutableLiveData<Integer> mMediaBtnRes = new MutableLiveData<>();

    private MutableLiveData<MediaDataInfo> mMediaMetaData = new MutableLiveData<>();

    private Observer<MediaMetadataCompat> mMediaMetadataCompatObserver = new Observer<MediaMetadataCompat>() {
        @Override
        public void onChanged(MediaMetadataCompat mediaMetadataCompat) {
            updateState(mPlaybackStateCompat, mediaMetadataCompat);
        }
    };
    /**
     * A null state becomes EMPTY_PLAYBACK_STATE and null metadata becomes NOTHING_PLAYING, so
     * updateState always gets objects it can read.
     */
    private Observer<PlaybackStateCompat> mPlaybackStateCompatObserver = new Observer<PlaybackStateCompat>() {
        @Override
        public void onChanged(PlaybackStateCompat playbackStateCompat) {
            mPlaybackStateCompat = playbackStateCompat == null ? MediaBrowserHelper.EMPTY_PLAYBACK_STATE : playbackStateCompat;
            MediaMetadataCompat mediaMetadataCompat = mMediaBrowserHelper.nowPlaying().getValue();
            if (mediaMetadataCompat == null) {
                mediaMetadataCompat = MediaBrowserHelper.NOTHING_PLAYING;
            }
            updateState(mPlaybackStateCompat, mediaMetadataCompat);
        }
    };

    @Override
    public void onCleared() {
        if (mMediaBrowserHelper != null) {
            mMediaBrowserHelper.getPlaybackState().removeObserver(mPlaybackStateCompatObserver);
            mMediaBrowserHelper.nowPlaying().removeObserver(mMediaMetadataCompatObserver);
        }
        super.onCleared();
    }

    /**
     * Detaches from any previous helper before attaching to the new one. Passing null only
     * detaches, leaving no observers registered.
     */
    public void setMediaBrowserHelper(MediaBrowserHelper mediaBrowserHelper) {
        if (this.mMediaBrowserHelper != null) {
            this.mMediaBrowserHelper.getPlaybackState().removeObserver(mPlaybackStateCompatObserver);
            this.mMediaBrowserHelper.nowPlaying().removeObserver(mMediaMetadataCompatObserver);
        }
        this.mMediaBrowserHelper = mediaBrowserHelper;
        if (mediaBrowserHelper != null) {
            this.mMediaBrowserHelper.getPlaybackState().observeForever(mPlaybackStateCompatObserver);
            this.mMediaBrowserHelper.nowPlaying().observeForever(mMediaMetadataCompatObserver);
        }
    }

    public void updateState(PlaybackStateCompat playbackStateCompat, MediaMetadataCompat mediaMetadataCompat) {
        int mediaId = -1;
        // Metadata with a zero or missing duration skips the track-info update, but the icon and
        // playback state below are still posted.
        if (mediaMetadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != 0) {
            try {
                String strMedia = mediaMetadataCompat.getDescription().getMediaId();
                // A media id that does not parse as an integer is logged and leaves mediaId at -1,
                // and the track info is still published.
                mediaId = Integer.valueOf(strMedia);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Get new music data info
            MediaDataInfo fileMusic = MediaDataInfo.getFileMusic();
            Uri uriGetAlbumArt = mediaMetadataCompat.getDescription().getIconUri();
            fileMusic.setId(mediaId);
            fileMusic.setAlbumArtPath(uriGetAlbumArt == null ? "" : uriGetAlbumArt.toString());
            fileMusic.setTitle(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            fileMusic.setPath(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            fileMusic.setAlbum(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
            fileMusic.setArtist(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            fileMusic.setDuration(mediaMetadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));

            // postValue lets this run off the main thread; if several values are posted before the
            // main thread runs, observers receive only the latest.
            mMediaMetaData.postValue(fileMusic);
        }
        // Set media button play/pause
        mMediaBtnRes.postValue(MediaHelper.isPlaying(playbackStateCompat) ? R.drawable.ic_pause : R.drawable.ic_play);
        // Set State Playback
        mLiveDataPlaybackState.postValue(playbackStateCompat);
    }
}
