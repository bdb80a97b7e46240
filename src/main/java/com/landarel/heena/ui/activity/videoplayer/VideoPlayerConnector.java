/*
 * Connects an ExoPlayer to media-session style listeners. It registers itself as the player's
 * event listener, turns player callbacks into PlaybackStateCompat and MediaMetadataCompat
 * snapshots, and sends them to OnVideoMetadataListener instances, while repeat and shuffle changes
 * go to OnVideoRepeatShuffleChangedListener instances. Commands such as play, pause, seek and skip
 * are passed, with the current player, to the controller, dispatcher and navigator built in the
 * constructor. A player is attached through setExoPlayer; before that, the query methods return
 * fallback values and commands pass a null player. The last seen window index and count are shared
 * state that decide when metadata is sent again.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.landarel.heena.service.media.AudioFocusManager;
import com.landarel.heena.service.video.DefaultVideoControlDispatcher;
import com.landarel.heena.service.video.DefaultVideoController;
import com.landarel.heena.service.video.DefaultVideoMetadataProvider;
import com.landarel.heena.service.video.DefaultVideoTimelineNavigator;
import com.landarel.heena.service.video.VideoController;
import com.landarel.heena.service.video.VideoMetadataProvider;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.service.video.VideoTimelineNavigator;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ControlDispatcher;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerConnector implements Player.EventListener {

    /**
     * These hold the last window count and index that were seen. The index starts at -1, so the
     * first timeline check differs unless getCurrentWindowIndex() also gives -1. Until then, -1 is
     * also the published queue item id.
     */
    private int currentWindowCount;
    private int currentWindowIndex = -1;
    /**
     * Null until setExoPlayer supplies a player, and null again after release or
     * unreferencePlayer; the queries check it, while commands hand it on unchecked to the
     * collaborators.
     */
    private ExoPlayer mExoPlayer;
    /**
     * release sets this to null, which drops every metadata listener; the add method then starts a
     * fresh list, so listeners registered after release are kept.
     */
    private List<OnVideoMetadataListener> mOnVideoMetadataListeners;
    private List<OnVideoRepeatShuffleChangedListener> mOnVideoRepeatShuffleChangedListeners;
    /**
     * The same dispatcher serves direct seeks and repeat/shuffle requests, and it is also handed
     * to the timeline navigator, so skips go through it too.
     */
    private ControlDispatcher mVideoControlDispatcher;
    private VideoController mVideoController;
    private VideoMetadataProvider mVideoMetadataProvider;
    private VideoTimelineNavigator mVideoTimelineNavigator;
    private AudioFocusManager mAudioFocusManager;


    /**
     * Each callback carries a complete snapshot rather than a change: metadata from the provider,
     * or a freshly built playback state.
     */
    public interface OnVideoMetadataListener {

        void onVideoMetadataChanged(MediaMetadataCompat metadata);

        void onVideoPlaybackStateChanged(PlaybackStateCompat playbackState);
    }

    /**
     * As sent by this class, repeat mode arrives already mapped to 0 for off, 1 for one and 2 for
     * all, and shuffle arrives as the player's boolean.
     */
    public interface OnVideoRepeatShuffleChangedListener {

        void onVideoRepeatModeChanged(int repeatMode);

        void onVideoShuffleModeChanged(boolean shuffleModeEnabled);
    }

    /**
     * Builds the default collaborators; the metadata provider gets the instance returned by
     * VideoSourceManager.getInstance(). No player is attached yet.
     */
    public VideoPlayerConnector() {
        mOnVideoMetadataListeners = new ArrayList<>();
        mOnVideoRepeatShuffleChangedListeners = new ArrayList<>();
        mVideoControlDispatcher = new DefaultVideoControlDispatcher();
        mVideoController = new DefaultVideoController();
        mVideoMetadataProvider = new DefaultVideoMetadataProvider(VideoSourceManager.getInstance());
        mVideoTimelineNavigator = new DefaultVideoTimelineNavigator();
    }

    /**
     * Sends the player's current repeat and shuffle modes to every repeat/shuffle listener, both
     * calls per listener, so an attached player's settings reach listeners without waiting for a
     * change event. Does nothing without a player.
     */
    private void invalidateRepeatShuffleMode() {
        if (mExoPlayer != null) {
            int repeatMode = mExoPlayer.getRepeatMode();
            // 1 = repeat one, 2 = repeat all, anything else = off
            switch (repeatMode) {

                case Player.REPEAT_MODE_ONE:
                    repeatMode = 1;
                    break;
                case Player.REPEAT_MODE_ALL:
                    repeatMode = 2;
                    break;
                default:
                    repeatMode = 0;
                    break;
            }
            boolean shuffleModeEnabled = mExoPlayer.getShuffleModeEnabled();
            if (mOnVideoRepeatShuffleChangedListeners != null) {
                for (OnVideoRepeatShuffleChangedListener listener : mOnVideoRepeatShuffleChangedListeners) {
                    if (listener != null) {
                        listener.onVideoRepeatModeChanged(repeatMode);
                        listener.onVideoShuffleModeChanged(shuffleModeEnabled);
                    }
                }
            }
        }
    }

    // Maps the player state (2 = buffering, 3 = ready) to a media session state
    private int mapPlaybackState(int playbackState, boolean playWhenReady) {
        // Idle and ended both fall through to STATE_NONE here; the callers pick out the
        // idle-with-error case before this mapping runs. Example: ready with playWhenReady false
        // gives STATE_PAUSED.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case Player.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice gets each update twice; null entries
     * are accepted but skipped when notifying.
     */
    public void addOnVideoMetadataListeners(OnVideoMetadataListener onVideoMetadataListener) {
        if (mOnVideoMetadataListeners == null) {
            mOnVideoMetadataListeners = new ArrayList<>();
        }
        mOnVideoMetadataListeners.add(onVideoMetadataListener);
    }

    public void addOnVideoRepeatShuffleChangedListener(OnVideoRepeatShuffleChangedListener onVideoRepeatShuffleChangedListener) {
        if (mOnVideoRepeatShuffleChangedListeners == null) {
            mOnVideoRepeatShuffleChangedListeners = new ArrayList<>();
        }
        mOnVideoRepeatShuffleChangedListeners.add(onVideoRepeatShuffleChangedListener);
    }

    /**
     * A value of -1 from getNextWindowIndex() or getPreviousWindowIndex() is taken as no
     * neighbouring item. With no player, both checks report false.
     */
    public boolean canSkipToNext() {
        return mExoPlayer != null && mExoPlayer.getNextWindowIndex() != -1;
    }

    public boolean canSkipToPrev() {
        return mExoPlayer != null && mExoPlayer.getPreviousWindowIndex() != -1;
    }

    public MediaMetadataCompat getCurrentMediaMetaData() {
        return mVideoMetadataProvider != null && mExoPlayer != null ?
                mVideoMetadataProvider.getMetadata(mExoPlayer) : null;
    }

    /**
     * Builds the same state that invalidatePlaybackState publishes but only returns it and
     * notifies nobody, so a change to one build should be matched in the other.
     */
    public PlaybackStateCompat getCurrentPlaybackStateCompat() {
        PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();
        if (mExoPlayer == null) {
            // Without a player the state is STATE_NONE at position 0, with speed 0 and update time
            // 0.
            playbackStateBuilder.setState(PlaybackStateCompat.STATE_NONE, 0, 0f, 0);
        } else {
            // idle state with a pending error
            boolean isPlayerInError = mExoPlayer.getPlaybackState() == Player.STATE_IDLE
                    && mExoPlayer.getPlaybackError() != null;
            // The error check takes priority over the mapped state, so an idle player with a
            // stored error reports STATE_ERROR rather than STATE_NONE.
            int playbackState = isPlayerInError ? PlaybackStateCompat.STATE_ERROR
                    : mapPlaybackState(mExoPlayer.getPlaybackState(), mExoPlayer.getPlayWhenReady());
            Bundle extras = new Bundle();
            // PlaybackStateCompat has only a speed field, so pitch travels in the extras under the
            // EXO_PITCH key.
            extras.putFloat("EXO_PITCH", mExoPlayer.getPlaybackParameters().pitch);
            // The state is stamped with elapsedRealtime, so readers can extrapolate the position
            // from it and the speed in getPlaybackParameters().speed, the same value getSpeed
            // returns.
            playbackStateBuilder.setActiveQueueItemId(currentWindowIndex)
                    .setBufferedPosition(mExoPlayer.getBufferedPosition())
                    .setState(playbackState, mExoPlayer.getCurrentPosition(),
                    mExoPlayer.getPlaybackParameters().speed,
                            SystemClock.elapsedRealtime())
                    .setExtras(extras);
        }
        return playbackStateBuilder.build();
    }

    public long getCurrentPosition() {
        return mExoPlayer == null ? 0 : mExoPlayer.getCurrentPosition();
    }

    public ExoPlayer getExoPlayer() {
        return mExoPlayer;
    }


    public boolean getPlayWhenReady() {
        return mExoPlayer != null && mExoPlayer.getPlayWhenReady();
    }

    /**
     * Falls back to 1.0 when there is no player or when getPlaybackParameters() gives null.
     */
    public float getSpeed() {
        float speed = 1.f;
        if (mExoPlayer != null) {
            PlaybackParameters param = mExoPlayer.getPlaybackParameters();
            if(param != null){
                speed = param.speed;
            }
        } else {
            Log.i("TAG", "getSpeed: player null");
        }
        return speed;
    }

    /**
     * Gets the metadata once and sends that same object to every listener. It runs even with no
     * player, passing null to the provider, and sends nothing after release has cleared the
     * listener list.
     */
    public void invalidateMetada() {
        if (mOnVideoMetadataListeners != null && mVideoMetadataProvider != null) {
            MediaMetadataCompat mediaMetadataCompat = mVideoMetadataProvider.getMetadata(mExoPlayer);
            for (OnVideoMetadataListener onVideoMetadataListener : mOnVideoMetadataListeners) {
                if (onVideoMetadataListener != null) {
                    onVideoMetadataListener.onVideoMetadataChanged(mediaMetadataCompat);
                }
            }
        }
    }

    /**
     * Rebuilds the playback state from the player and sends it to every metadata listener.
     * Example: ready, playWhenReady true, position 5000 ms and speed 1.5 give STATE_PLAYING at
     * 5000 with rate 1.5, stamped with the current elapsedRealtime, and with currentWindowIndex as
     * the active queue item id.
     */
    public void invalidatePlaybackState() {
        PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();
        if (mExoPlayer == null) {
            playbackStateBuilder.setState(PlaybackStateCompat.STATE_NONE, 0, 0f, 0);
            // After release the list is null and the built state is dropped.
            if (mOnVideoMetadataListeners != null) {
                PlaybackStateCompat playbackStateCompat = playbackStateBuilder.build();
                for (OnVideoMetadataListener onVideoMetadataListener : mOnVideoMetadataListeners) {
                    if (onVideoMetadataListener != null) {
                        onVideoMetadataListener.onVideoPlaybackStateChanged(playbackStateCompat);
                    }
                }
            }
        } else {
            // idle state with a pending error
            boolean isPlayerInError = mExoPlayer.getPlaybackState() == Player.STATE_IDLE
                    && mExoPlayer.getPlaybackError() != null;
            int playbackState = isPlayerInError ? PlaybackStateCompat.STATE_ERROR
                    : mapPlaybackState(mExoPlayer.getPlaybackState(), mExoPlayer.getPlayWhenReady());
            Bundle extras = new Bundle();
            extras.putFloat("EXO_PITCH", mExoPlayer.getPlaybackParameters().pitch);
            playbackStateBuilder.setActiveQueueItemId(currentWindowIndex)
                    .setBufferedPosition(mExoPlayer.getBufferedPosition())
                    .setState(playbackState, mExoPlayer.getCurrentPosition(),
                    mExoPlayer.getPlaybackParameters().speed,
                            SystemClock.elapsedRealtime())
                    .setExtras(extras);

            if (mOnVideoMetadataListeners != null) {
                PlaybackStateCompat playbackStateCompat = playbackStateBuilder.build();
                for (OnVideoMetadataListener onVideoMetadataListener : mOnVideoMetadataListeners) {
                    if (onVideoMetadataListener != null) {
                        onVideoMetadataListener.onVideoPlaybackStateChanged(playbackStateCompat);
                    }
                }
            }
        }
    }

    /**
     * True only while the player reports STATE_ENDED; false without a player.
     */
    public boolean isEndPlay() {
        return mExoPlayer != null && (mExoPlayer.getPlaybackState() == Player.STATE_ENDED);
    }

    /**
     * Reports muted only when getVolume() is exactly 0, the value mute writes.
     */
    public boolean isMute() {
        return mExoPlayer != null && (((SimpleExoPlayer) mExoPlayer).getVolume() == 0.f);
    }

    /**
     * Only SimpleExoPlayer players are affected; other players keep their level. unMute writes 1 in
     * the same way.
     */
    public void mute() {
        if (mExoPlayer instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) mExoPlayer).setVolume(0.f);
        }
    }

    /**
     * Passes through to the interface default; the published state is driven by
     * onPlayerStateChanged, not by this callback.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        //loading
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        //on change speed
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);

    }

    /**
     * The error reaches listeners through the state rebuild, which reports STATE_ERROR while the
     * player is idle and getPlaybackError() is set.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i("TAG", "onPlayerError: ");
        invalidatePlaybackState();
    }

    /**
     * Ignores both arguments and reads everything again from the player, so the published state
     * reflects the player at the time of the call.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.i("TAG", "onPlayerStateChanged: ");
        invalidatePlaybackState();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        if(reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION){
            Log.i("TAG", "onPositionDiscontinuity: DISCONTINUITY_REASON_PERIOD_TRANSITION"+" old index / index" + currentWindowIndex +"/"+ (mExoPlayer != null ? String.valueOf(mExoPlayer.getCurrentWindowIndex()) : "null"));
        }else if(reason == Player.DISCONTINUITY_REASON_SEEK){
            Log.i("TAG", "onPositionDiscontinuity: DISCONTINUITY_REASON_SEEK");
        }else if(reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT){
            Log.i("TAG", "onPositionDiscontinuity: DISCONTINUITY_REASON_SEEK_ADJUSTMENT");
        }else if(reason == 3){
            Log.i("TAG", "onPositionDiscontinuity: DISCONTINUITY_REASON_AD_INSERTION");
        }else if(reason == 4){
            Log.i("TAG", "onPositionDiscontinuity: DISCONTINUITY_REASON_INTERNAL");
        }

        // Metadata is re-sent only when getCurrentWindowIndex() has moved to another window. Any
        // other jump, such as a seek within the same item, refreshes only the playback state. The
        // log lines above do not affect this.
        if(mExoPlayer != null){
            // Example: moving from window 2 to 3 stores 3 before invalidatePlaybackState runs, so
            // the published state carries active queue item id 3, and the new item's metadata
            // follows.
            if(currentWindowIndex != mExoPlayer.getCurrentWindowIndex()){
                currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
                invalidatePlaybackState();
                invalidateMetada();
            }else{
                invalidatePlaybackState();
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.i("TAG", "onRepeatModeChanged: ");
        // Same mapping as invalidateRepeatShuffleMode, so listeners see one numbering whether the
        // mode comes from this event or from attaching a player.
        switch (repeatMode) {

            case Player.REPEAT_MODE_ONE:
                repeatMode = 1;
                break;

            case Player.REPEAT_MODE_ALL:
                repeatMode = 2;
                break;

            default:
                repeatMode = 0;
                break;
        }

        if (mOnVideoRepeatShuffleChangedListeners != null) {
            for (OnVideoRepeatShuffleChangedListener onVideoRepeatShuffleChangedListener : mOnVideoRepeatShuffleChangedListeners) {
                if (onVideoRepeatShuffleChangedListener != null) {
                    onVideoRepeatShuffleChangedListener.onVideoRepeatModeChanged(repeatMode);
                }
            }
        }
    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * The mode goes to the dispatcher unchanged, together with the current player, which may be
     * null; listeners are not notified here.
     */
    public void onSetRepeatMode(int mode) {
        if (mVideoControlDispatcher != null) {
            mVideoControlDispatcher.dispatchSetRepeatMode(mExoPlayer, mode);
        }
    }

    public void onSetShuffleMode(int shuffleMode) {
        if (mVideoControlDispatcher != null) {
            // Only 1 and 2 enable shuffle; 0 or any other value disables it. Example: 2 gives
            // true, 3 gives false.
            boolean enabled = shuffleMode == 1 || shuffleMode == 2;
            mVideoControlDispatcher.dispatchSetShuffleModeEnabled(mExoPlayer, enabled);
        }
    }

    /**
     * Passes the player's boolean straight through, unlike repeat mode, which is remapped first.
     */
    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.i("TAG", "onShuffleModeEnabledChanged: ");
        if (mOnVideoRepeatShuffleChangedListeners != null) {
            for (OnVideoRepeatShuffleChangedListener onVideoRepeatShuffleChangedListener : mOnVideoRepeatShuffleChangedListeners) {
                if (onVideoRepeatShuffleChangedListener != null) {
                    onVideoRepeatShuffleChangedListener.onVideoShuffleModeChanged(shuffleModeEnabled);
                }
            }
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline,reason);
    }

    /**
     * Handles the three-argument form; it ignores the timeline argument and reads the timeline
     * from the player instead.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
     if(mExoPlayer != null){
         int windowCount = mExoPlayer.getCurrentTimeline().getWindowCount();
         int windowIndex = mExoPlayer.getCurrentWindowIndex();
         // State is sent again only when the window count or index differs from the stored values.
         // Example: a queue growing from 3 to 4 windows while index 0 plays triggers it; the same
         // count and index do not.
         if (currentWindowCount != windowCount || currentWindowIndex != windowIndex) {
             invalidatePlaybackState();
         }
         // Stored only after the comparison, so the comparison sees the old values; storing the
         // index here also keeps onPositionDiscontinuity from treating it as a move later.
         currentWindowIndex = windowIndex;
         currentWindowCount = windowCount;
         // Metadata is sent again on every timeline change, whether or not the count or index
         // moved.
         invalidateMetada();
     }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        //on track changed
    }


    /**
     * Play and pause go through the controller with the current player, which may be null.
     */
    public void pause() {
        if (mVideoController != null) {
            mVideoController.onPause(mExoPlayer);
        }
    }

    public void play() {
        if (mVideoController != null) {
            mVideoController.onPlay(mExoPlayer);
        }
    }

    /**
     * Detaches from the player and drops it along with the metadata listener list; repeat/shuffle
     * listeners are kept. Does nothing if no player is attached.
     */
    public void release() {
        if (mExoPlayer != null) {
            mOnVideoMetadataListeners = null;
            mExoPlayer.removeListener(this);
            mExoPlayer = null;
        }
    }

    /**
     * A null argument or a cleared list makes removal a no-op; only the first matching entry is
     * removed, so a listener added twice stays registered once.
     */
    public void removeOnVideoMetadataListener(OnVideoMetadataListener onVideoMetadataListener) {
        if (mOnVideoMetadataListeners != null && onVideoMetadataListener != null) {
            mOnVideoMetadataListeners.remove(onVideoMetadataListener);
        }
    }

    public void removeOnVideoRepeatShuffleChangedListener(OnVideoRepeatShuffleChangedListener onVideoRepeatShuffleChangedListener) {
        if (mOnVideoRepeatShuffleChangedListeners != null && onVideoRepeatShuffleChangedListener != null) {
            mOnVideoRepeatShuffleChangedListeners.remove(onVideoRepeatShuffleChangedListener);
        }
    }

    /**
     * Seeks go through the dispatcher, with the player passed as it stands, possibly null.
     */
    public void seekToWindow(int windowIndex, long position) {
        if (mVideoControlDispatcher != null) {
            mVideoControlDispatcher.dispatchSeekTo(mExoPlayer, windowIndex, position);
        }
    }

    public void setAudioFocusManager(AudioFocusManager audioFocusManager) {
        mAudioFocusManager = audioFocusManager;
    }

    /**
     * Moves the listener registration from the old player to the new one, then sends metadata,
     * playback state and repeat/shuffle modes so listeners match the new player at once. Passing
     * null detaches the player and sends STATE_NONE.
     */
    public void setExoPlayer(ExoPlayer exoPlayer) {
        if (mExoPlayer != null) {
            // Removing first stops the old player from calling back into this connector after the
            // swap.
            mExoPlayer.removeListener(this);
        }
        mExoPlayer = exoPlayer;
        if (mExoPlayer != null) {
            mExoPlayer.addListener(this);
        }
        invalidateMetada();
        invalidatePlaybackState();
        invalidateRepeatShuffleMode();
    }

    /**
     * Replaces the player's playback parameters with ones built from the speed alone; with no
     * player the value is only logged.
     */
    public void setSpeed(float speed) {
        if (mExoPlayer != null) {
            mExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        } else {
            Log.i("TAG", "setSpeed: player null " + speed);
        }
    }

    /**
     * The navigator receives both the player and the dispatcher and decides the target window
     * itself.
     */
    public void skipToNext() {
        if (mVideoTimelineNavigator != null) {
            mVideoTimelineNavigator.onSkipToNext(mExoPlayer, mVideoControlDispatcher);
        }
    }

    public void skipToPrevious() {
        if (mVideoTimelineNavigator != null) {
            mVideoTimelineNavigator.onSkipToPrevious(mExoPlayer, mVideoControlDispatcher);
        }
    }

    public void unMute() {
        if (mExoPlayer instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) mExoPlayer).setVolume(1.f);
        }
    }

    /**
     * Drops the reference but leaves this connector registered, so the player can still call back;
     * state callbacks then see a null player and publish STATE_NONE.
     */
    public void unreferencePlayer() {
        mExoPlayer = null;
    }

    /**
     * Stops callbacks while keeping the reference, the reverse of unreferencePlayer; queries and
     * commands still reach the player.
     */
    public void unregisterPlayerListener() {
        if (mExoPlayer != null) {
            mExoPlayer.removeListener(this);
        }
    }
}
