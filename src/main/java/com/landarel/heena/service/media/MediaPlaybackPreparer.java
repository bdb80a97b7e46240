/*
 * Rebuilds an ExoPlayer playlist when the media session asks to prepare or play a media id.
 * onPrepareFromMediaId takes the media list from the MediaSourceManager singleton, turns each
 * entry into a MediaSource through MediaHelper, concatenates them, stores the result in the
 * manager and prepares the player with it. It then seeks to the window whose tag matches the
 * requested id and applies play-when-ready, repeat and shuffle settings from the extras. Only the
 * prepare- and play-from-media-id actions are advertised.
 */
package com.landarel.heena.service.media;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.google.android.exoplayer2.upstream.DataSource;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.utilities.MediaHelper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import java.util.List;

public class MediaPlaybackPreparer implements MediaSessionPlayerConnector.PlaybackPreparer {
    private static final String TAG = "MediaPlaybackPreparer";
    private final ExoPlayer mExoPlayer;
    /**
     * Factory handed to MediaHelper to create each playlist item's source.
     */
    private final DataSource.Factory mDataSouceFactory;

    public MediaPlaybackPreparer(ExoPlayer exoPlayer, DataSource.Factory dataSourceFactory, MediaSessionCompat mediaSession) {
        mExoPlayer = exoPlayer;
        mDataSouceFactory = dataSourceFactory;
    }

    @Override
    public long getSupportedPrepareActions() {
        // Bitmask of the two session actions this preparer answers.
        return PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        if (mExoPlayer != null) {
            // Returns the list only if it was replaced since the last prepare, otherwise null, so
            // an already prepared playlist is kept and only the seek below runs.
            List<MediaDataInfo> listInfo = MediaSourceManager.getInstance().getListCurrentDataIfNotHandled();
            // An idle player has nothing prepared, so it falls back to the full current list even
            // when that list was already handed out.
            if (mExoPlayer.getPlaybackState() == Player.STATE_IDLE && listInfo == null) {
                listInfo = MediaSourceManager.getInstance().getListCurrentData();
            }

            // A missing or empty list skips rebuilding; the seek then targets whatever playlist
            // the manager already holds.
            if(listInfo != null && !listInfo.isEmpty()) {
                Log.i(TAG, "onPrepareFromMediaId: ");
                ConcatenatingMediaSource concatenatedMediaSource = new ConcatenatingMediaSource();
                for (MediaDataInfo info : listInfo) {
                    // Null entries and entries MediaHelper cannot turn into a source are skipped,
                    // so the playlist can hold fewer windows than the list has entries.
                    if (info != null) {
                        MediaSource source = MediaHelper.getMediaSource(mDataSouceFactory, info);
                        if (source != null) {
                            concatenatedMediaSource.addMediaSource(source);
                        }
                    }
                }
                // Stored before preparing so findIndexOfMediaInListMediaSource below searches the
                // new playlist.
                MediaSourceManager.getInstance().setCurrentMediaSource(concatenatedMediaSource);
                mExoPlayer.stop();
                mExoPlayer.prepare(concatenatedMediaSource);
            }

            Log.i(TAG, "onPrepareFromMediaId: mediaId = " + mediaId);
            // An unknown id yields -1, clamped to 0 so playback starts at the first window; an id
            // tagged on the third source gives window 2.
            int windowIndex = Math.max(MediaSourceManager.getInstance().findIndexOfMediaInListMediaSource(mediaId), 0);

            mExoPlayer.seekTo(windowIndex, 0L);

            // Without extras the player is left paused, and repeat and shuffle modes keep their
            // current values.
            boolean playWhenReady = false;
            if (extras != null) {
                playWhenReady = extras.getBoolean("extra_play_when_ready", false);

                if (extras.containsKey("extra_repeat_mode")) {
                    int repeatMode = extras.getInt("extra_repeat_mode");
                    mExoPlayer.getRepeatMode();

                    // Map the session repeat mode to the player's (0 = off, 1 = one, 2 = all)
                    int playerRepeatMode;
                    switch (repeatMode) {
                        case PlaybackStateCompat.REPEAT_MODE_ONE:
                            playerRepeatMode = Player.REPEAT_MODE_ONE;
                            break;
                        case PlaybackStateCompat.REPEAT_MODE_ALL:
                        // Group repeat has no player equivalent and is treated as repeating the
                        // whole playlist.
                        case PlaybackStateCompat.REPEAT_MODE_GROUP:
                            playerRepeatMode = Player.REPEAT_MODE_ALL;
                            break;
                        default:
                            playerRepeatMode = Player.REPEAT_MODE_OFF;
                            break;
                    }

                    mExoPlayer.setRepeatMode(playerRepeatMode);
                }

                if (extras.containsKey("extra_shuffle_mode")) {
                    int shuffleMode = extras.getInt("extra_shuffle_mode");
                    // Shuffle is enabled for ALL or GROUP; any other value, NONE included,
                    // disables it.
                    mExoPlayer.setShuffleModeEnabled(shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL || shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_GROUP);
                }
            }

            mExoPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void onPrepareFromSearch(String query, Bundle extras) {

    }

    @Override
    public void onPrepareFromUri(Uri uri, Bundle extras) {

    }

    @Override
    public void addMediaSource(MediaSessionCompat.QueueItem mediaItem) {

    }

    @Override
    public void addMediaSource(int index, MediaSessionCompat.QueueItem mediaItem) {

    }
}
