/*
 * Connects an ExoPlayer Player to a MediaSessionCompat in both directions. Session callbacks
 * (play, pause, seek, skip, repeat, shuffle, queue edits, custom commands) are first checked
 * against action bit masks. They are then passed to a PlaybackController, a PlaybackPreparer or a
 * queue navigator. Player events flow back and rebuild the session's playback state and metadata.
 * Until setPlayer attaches a player, no session callback or player listener is registered. The
 * player, preparer, active queue item id and audio session id are outer fields shared by the inner
 * callback and listener classes. Metadata comes from the MediaMetadataCompat tag of the current
 * child in the ConcatenatingMediaSource held by MediaSourceManager.
 */
package com.landarel.heena.service.media;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.utilities.MediaHelper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaSessionPlayerConnector {
    public static final String LOG_TAG = "MediaConnector";
    /**
     * The session is passed in by the caller. Every playback state, metadata, queue, repeat and
     * shuffle update made here is written to it.
     */
    public final MediaSessionCompat mMediaSessionCompat;
    public final PlaybackController mPlaybackController;
    private final MediaSessionCallback mMediaSessionCallback;
    private final MediaMetadataProvider mMediaMetadataProvider;
    /**
     * Used only to publish the constructor's initial state. invalidateMediaSessionPlaybackState
     * builds a fresh builder on each call, so nothing set here carries over to later states.
     */
    private final PlaybackStateCompat.Builder mStateBuilder;
    private final AnalyticsListener mAudioSessionListener;
    private final ExoPlayerEventListener mExoPlayerEventListener;
    /**
     * Public and replaceable. In the shown code it is used only for skip-to-next and
     * skip-to-previous, and only after canSkipToNext or canSkipToPrev returns true.
     */
    public MediaSessionConnector.QueueNavigator mQueueNavigator;
    public ControlDispatcher mControlDispatcher;
    /**
     * Holds the player's current window index, written by onPositionDiscontinuity and
     * onTimelineChanged, and is published as the session's active queue item id. It stays -1 until
     * the first such event.
     */
    public int mActiveQueueItemId = -1;
    /**
     * Stays -1 until a SimpleExoPlayer is attached. After that it is refreshed by the analytics
     * listener, and it is the value returned for the get_audio_session_id command.
     */
    public int mAudioSessionId = -1;
    public Player mPlayer;
    public PlaybackPreparer mPlaybackPreparer;
    public OnCommandListener mOnCommandListener;
    public AudioFocusManager mAudioFocusManager;
    /**
     * Checked only by canDispatchPlaybackAction. It is not the set of actions the session
     * advertises, which comes from buildPlaybackActions.
     */
    private long enabledPlaybackActions;

    public MediaSessionPlayerConnector(MediaSessionCompat mediaSessionCompat) {
        mMediaSessionCompat = mediaSessionCompat;
        mMediaSessionCallback = new MediaSessionCallback();
        mExoPlayerEventListener = new ExoPlayerEventListener();
        mAudioSessionListener = new AnalyticsSessionListener();
        // Before any player is attached, the session sees only the play and play/pause actions.
        mStateBuilder = new PlaybackStateCompat.Builder().setActions(
                PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE);
        mMediaSessionCompat.setPlaybackState(mStateBuilder.build());
        mPlaybackController = new DefaultPlaybackController();
        mMediaMetadataProvider = new MediaSourceMediaMetadataProvider(
                MediaSourceManager.getInstance());
        // Builds queue descriptions from the tag of each timeline window, so those tags must be
        // MediaDescriptionCompat objects or null.
        mQueueNavigator = new DefaultQueueNavigator(mediaSessionCompat);
        mControlDispatcher = new DefaultControlDispatcher();
        // This set has no skip-to-next or skip-to-previous bits, so canDispatchPlaybackAction
        // returns false for those two actions.
        enabledPlaybackActions = PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY
                | PlaybackStateCompat.ACTION_REWIND
                | PlaybackStateCompat.ACTION_FAST_FORWARD
                | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_SET_REPEAT_MODE
                | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE;
    }

    /**
     * Only buffering and ready are mapped. Idle and ended both fall to STATE_NONE, and the caller
     * handles the error case first. Example: STATE_READY with playWhenReady false gives
     * STATE_PAUSED; with true it gives STATE_PLAYING.
     */
    private int mapPlaybackState(int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case Player.STATE_READY:
                return playWhenReady
                        ? PlaybackStateCompat.STATE_PLAYING
                        : PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    /**
     * True only when a player is attached and the action's bit is in enabledPlaybackActions.
     * Example: ACTION_SET_SHUFFLE_MODE passes once a player is set, while ACTION_SKIP_TO_NEXT is
     * always refused.
     */
    public boolean canDispatchPlaybackAction(long action) {
        return mPlayer != null && ((action & enabledPlaybackActions) != 0);
    }

    /**
     * The controller's reported actions are intersected with PlaybackController.ACTIONS, so a
     * controller cannot enable a bit outside that set. The result depends only on the controller's
     * answer for the current mPlayer.
     */
    public boolean canDispatchToPlaybackController(long action) {
        long supportedActions =
                mPlaybackController.getSupportedPlaybackActions(mPlayer)
                        & PlaybackController.ACTIONS;
        return (action & supportedActions) != 0;
    }

    /**
     * Returns false whenever no preparer is set. Otherwise only actions that both the preparer
     * reports and the mask covers are accepted.
     */
    public boolean canDispatchToPlaybackPreparer(long action) {
        // 0x3ec00: prepare / prepare-from and play-from (media id, search, uri) actions
        long supportedActions =
                mPlaybackPreparer != null
                        ? (mPlaybackPreparer.getSupportedPrepareActions()
                        & 0x3ec00L)
                        : 0;

        return mPlaybackPreparer != null && (action & supportedActions) != 0;
    }

    /**
     * Union of the controller's bits (limited to ACTIONS) and the preparer's bits (limited to the
     * mask). Example: a controller reporting PLAY|PAUSE with no preparer gives exactly PLAY|PAUSE.
     * This is what controllers are told they may send.
     */
    private long buildPlaybackActions() {
        long actions =
                mPlaybackController.getSupportedPlaybackActions(mPlayer)
                        & PlaybackController.ACTIONS;

        // 0x3ec00: prepare / prepare-from and play-from (media id, search, uri) actions
        long preparerActions =
                mPlaybackPreparer != null
                        ? (mPlaybackPreparer.getSupportedPrepareActions()
                        & 0x3ec00L)
                        : 0;

        return actions | preparerActions;
    }

    /**
     * Does nothing while no player is attached, so the previously published metadata stays on the
     * session. The provider may return null, for example on an empty timeline, and that null is
     * passed to setMetadata.
     */
    public final void invalidateMediaSessionMetadata() {
        if (mMediaMetadataProvider != null && mPlayer != null) {
            mMediaSessionCompat.setMetadata(mMediaMetadataProvider.getMetadata(mPlayer));
        }
    }

    /**
     * Rebuilt from a new builder on every call, so no fields from the previous state carry over.
     * With no player the state is STATE_NONE with position 0 and speed 0.
     */
    public final void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();

        if (mPlayer == null) {
            builder.setActions(buildPlaybackActions())
                    .setState(PlaybackStateCompat.STATE_NONE, 0, 0, 0);
        } else {
            // An idle player with a playback error is reported as an error state
            int playerState =
                    (mPlayer.getPlaybackState() == Player.STATE_IDLE ? mPlayer.getPlaybackError() : null) != null
                            ? PlaybackStateCompat.STATE_ERROR
                            : mapPlaybackState(mPlayer.getPlaybackState(), mPlayer.getPlayWhenReady());

            // PlaybackStateCompat has no pitch field, so pitch travels in the extras under
            // "EXO_PITCH".
            Bundle extras = new Bundle();
            extras.putFloat("EXO_PITCH", mPlayer.getPlaybackParameters().pitch);

            // The position, the speed and the elapsedRealtime timestamp let a controller work out
            // the current position between updates. Example: position 10000 ms at speed 1.0, read
            // 2000 ms later, shows 12000 ms.
            builder.setActions(buildPlaybackActions())
                    .setActiveQueueItemId(mActiveQueueItemId)
                    .setBufferedPosition(mPlayer.getBufferedPosition())
                    .setState(
                            playerState,
                            mPlayer.getCurrentPosition(),
                            mPlayer.getPlaybackParameters().speed,
                            SystemClock.elapsedRealtime())
                    .setExtras(extras);
        }

        mMediaSessionCompat.setPlaybackState(builder.build());
    }

    /**
     * Public entry that takes the same path as a session pause request, including the action check
     * and giving up audio focus.
     */
    public void onPause() {
        if (mMediaSessionCallback != null) {
            mMediaSessionCallback.onPause();
        }
    }

    public void setAudioFocusManager(AudioFocusManager audioFocusManager) {
        mAudioFocusManager = audioFocusManager;
    }

    public void setOnCommandListener(OnCommandListener onCommandListener) {
        mOnCommandListener = onCommandListener;
    }

    /**
     * The old player is detached (listener, session callback, analytics listener) before the
     * fields are swapped, so its events stop reaching this connector. The new one is then attached
     * and state and metadata are republished. Passing null leaves the session with no callback and
     * STATE_NONE, and metadata is left as it was.
     */
    public void setPlayer(Player player, PlaybackPreparer playbackPreparer) {
        if (mPlayer != null) {
            mPlayer.removeListener(mExoPlayerEventListener);
            mMediaSessionCompat.setCallback(null);
            // The audio session listener is only registered on SimpleExoPlayer instances. For any
            // other player, mAudioSessionId keeps whatever value it last had.
            if (mPlayer instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) mPlayer).removeAnalyticsListener(mAudioSessionListener);
            }
        }
        mPlayer = player;
        // The preparer is replaced even when the new player is null.
        mPlaybackPreparer = playbackPreparer;
        if (mPlayer != null) {
            mMediaSessionCompat.setCallback(mMediaSessionCallback);
            mPlayer.addListener(mExoPlayerEventListener);
            if (mPlayer instanceof SimpleExoPlayer) {
                ((SimpleExoPlayer) mPlayer).addAnalyticsListener(mAudioSessionListener);
                // Read at once so a get_audio_session_id reply has a value before any change event
                // arrives.
                mAudioSessionId = ((SimpleExoPlayer) mPlayer).getAudioSessionId();
            }
        }
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    /**
     * Receives the playback commands that the session callback lets through. ACTIONS is the upper
     * bound on what any controller may advertise or be asked to do.
     */
    public interface PlaybackController {

        long ACTIONS =
                PlaybackStateCompat.ACTION_FAST_FORWARD
                        | PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_REWIND
                        | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SET_REPEAT_MODE
                        | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
                        | PlaybackStateCompat.ACTION_STOP;

        /**
         * The returned mask is always ANDed with ACTIONS before use, both for checks and for the
         * advertised actions.
         */
        long getSupportedPlaybackActions(Player player);

        void onFastForward(Player player);

        void onPause(Player player);

        void onPlay(Player player);

        void onRewind(Player player);

        void onSeekTo(Player player, long position);

        void onSetRepeatMode(Player player, int repeatMode);

        void onSetShuffleMode(Player player, int shuffleMode);

        void onStop(Player player);
    }

    /**
     * Handles prepare and play-from requests and queue additions. onAddQueueItem calls the
     * one-argument addMediaSource with the queue item it just appended.
     */
    public interface PlaybackPreparer {

        void addMediaSource(int index, QueueItem queueItem);

        void addMediaSource(QueueItem queueItem);

        long getSupportedPrepareActions();

        void onPrepare();

        void onPrepareFromMediaId(String mediaId, Bundle extras);

        void onPrepareFromSearch(String query, Bundle extras);

        void onPrepareFromUri(Uri uri, Bundle extras);
    }

    /**
     * May return null. invalidateMediaSessionMetadata passes whatever it returns straight to the
     * session.
     */
    public interface MediaMetadataProvider {

        MediaMetadataCompat getMetadata(Player player);
    }

    @SuppressLint("LongLogTag")
    private class MediaSessionCallback extends MediaSessionCompat.Callback {
        private final List<MediaSessionCompat.QueueItem> mPlaylist = new ArrayList<>();
        private int mQueueIndex = -1;

        /**
         * @param queueUtil List Queue
         * @param itemCompat Item được thêm vào
         * @return true nếu thêm
         */
        private boolean addQueueItemIfNotContainOnList(List<QueueItem> queueUtil, MediaDescriptionCompat itemCompat) {
            // A null description adds nothing and reports false.
            if (null == itemCompat) return false;
            boolean isEqualId = false;
            // Duplicates are found by media id. Stored items with a null media id never match, and
            // a description with a null media id never equals a stored id, so such descriptions
            // are always appended.
            for (QueueItem item : queueUtil) {
                if (null != item && null != item.getDescription().getMediaId()
                        && item.getDescription().getMediaId().equals(itemCompat.getMediaId())) {
                    isEqualId = true;
                    break;
                }
            }
            if (isEqualId) {
                return false;
            } else {
                // The queue id is the description's hashCode, not its position in the list.
                QueueItem itemAdd = new QueueItem(itemCompat, itemCompat.hashCode());
                queueUtil.add(itemAdd);
                return true;
            }
        }

        /**
         * Linear scan returning the first index whose media id equals itemId. An empty or null id,
         * a null list or no match gives -1.
         */
        private int findIndexMediaItemById(String itemId, List<QueueItem> queueItems) {
            int index = -1;
            if (!TextUtils.isEmpty(itemId) && queueItems != null) {
                int i = 0;
                while (i < queueItems.size()) {
                    QueueItem item = queueItems.get(i);
                    if (item != null && itemId.equals(item.getDescription().getMediaId())) {
                        index = i;
                        break;
                    }
                    i++;
                }
            }
            return index;
        }

        /**
         * A value of -1 from getNextWindowIndex() is treated as "no next item"; canSkipToPrev
         * treats -1 from getPreviousWindowIndex() the same way.
         */
        public boolean canSkipToNext() {
            return mPlayer != null && mPlayer.getNextWindowIndex() != -1;
        }

        public boolean canSkipToPrev() {
            return mPlayer != null && mPlayer.getPreviousWindowIndex() != -1;
        }

        /**
         * Only the session queue is emptied. Nothing here tells the preparer or the player, so the
         * timeline keeps its items.
         */
        public void clearQueue() {
            mPlaylist.clear();
            mMediaSessionCompat.setQueue(mPlaylist);
        }

        /**
         * Swaps the queue item whose media id equals currentMediaId for one built from
         * newDataInfo, at the same position. An empty id, null data or an unknown id leaves the
         * queue unchanged and nothing is published.
         */
        public void editQueue(String currentMediaId, MediaDataInfo newDataInfo) {
            if (!TextUtils.isEmpty(currentMediaId) && newDataInfo != null) {
                MediaMetadataCompat newMetadata = MediaHelper.createMediaMetadataCompat(String.valueOf(newDataInfo.getId()),
                        newDataInfo.getTitle(), newDataInfo.getArtist(), newDataInfo.getAlbum(), newDataInfo.getDuration(), TimeUnit.MILLISECONDS, newDataInfo.getPath(), newDataInfo.getAlbumArtPath());
                MediaDescriptionCompat newMediaDescriptionCompat = new MediaBrowserCompat.MediaItem(newMetadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE).getDescription();
                // As in addQueueItemIfNotContainOnList, the new queue id is the new description's
                // hashCode, so it differs from the replaced item's id.
                QueueItem newQueueItem = new QueueItem(newMediaDescriptionCompat, newMediaDescriptionCompat.hashCode());

                int index = findIndexMediaItemById(currentMediaId, mPlaylist);
                // Remove then insert at the same index keeps the order. Example: replacing the
                // item at index 2 of 5 leaves 5 items, with the new one at index 2.
                if (index >= 0 && index < mPlaylist.size()) {
                    mPlaylist.remove(index);
                    mPlaylist.add(index, newQueueItem);
                    mMediaSessionCompat.setQueue(mPlaylist);
                    Log.i(LOG_TAG, "editQueue: index=" + index);
                }
            }
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat description) {
            Log.i(LOG_TAG, "MediaSessionCallback: onAddQueueItem: ");
            boolean isAdded = addQueueItemIfNotContainOnList(mPlaylist, description);
            Log.i(LOG_TAG, "MediaSessionCallback: onAddQueueItem: " + mPlaylist.size());
            // Moves from -1 to 0 on the first addition and otherwise keeps its value.
            mQueueIndex = (mQueueIndex == -1) ? 0 : mQueueIndex;
            mMediaSessionCompat.setQueue(mPlaylist);
            if (mPlaybackPreparer != null) {
                if (!mPlaylist.isEmpty() && isAdded) {
                    mPlaybackPreparer.addMediaSource(mPlaylist.get(mPlaylist.size() - 1));
                }
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (mOnCommandListener != null) {
                mOnCommandListener.onCommand(command, extras, cb);
            }
            // Replies with result code 0 and puts the id into the caller's extras, or into a new
            // Bundle if none came. Without a receiver nothing is sent.
            if ("com.landarel.heena.command.get_audio_session_id".equals(command)) {
                if (cb != null) {
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putInt("extra_audio_session_id", mAudioSessionId);
                    cb.send(0, extras);
                }
            } else if ("com.landarel.heena.command.clear_queue".equals(command)) {
                // Empties only the session queue; see clearQueue.
                clearQueue();
            }
        }

        @Override
        public void onPause() {
            Log.i(LOG_TAG, "onPause: ");
            // If the controller does not support pause, audio focus is kept and nothing happens.
            // Otherwise focus is given up before the controller pauses.
            if (canDispatchToPlaybackController(PlaybackStateCompat.ACTION_PAUSE)) {
                if (mAudioFocusManager != null) {
                    mAudioFocusManager.abandonAudioFocus();
                }
                mPlaybackController.onPause(mPlayer);
            }
        }

        @Override
        public void onPlay() {
            Log.i(LOG_TAG, "onPlay: ");
            if (canDispatchToPlaybackController(PlaybackStateCompat.ACTION_PLAY)) {
                // The seek happens before the focus request, so a refused request leaves the
                // player moved to window 0 at position 0 but not playing.
                if (mPlayer != null && mPlayer.getPlaybackState() == Player.STATE_ENDED) {
                    // Playback has ended: restart from the first item.
                    mPlayer.seekTo(0, 0L);
                }
                // A refused focus request ends the call without asking the controller to play.
                if (mAudioFocusManager != null && !mAudioFocusManager.requestAudioFocus()) {
                    return;
                }
                mPlaybackController.onPlay(mPlayer);
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            Log.i(LOG_TAG, "onPlayFromMediaId: ");
            Log.i(LOG_TAG, "onPlayFromMediaId: index=" + mPlayer.getCurrentWindowIndex() + " | size=" + mPlayer.getCurrentTimeline().getWindowCount());
            // Checked against the preparer's actions, not the controller's. The flag
            // "extra_play_when_ready" is added so the preparer starts playback after preparing.
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)) {
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putBoolean("extra_play_when_ready", true);
                // Focus is asked for only after the extras are filled in. If it is refused, the
                // preparer is not called.
                if (mAudioFocusManager != null && !mAudioFocusManager.requestAudioFocus()) {
                    return;
                }
                mPlaybackPreparer.onPrepareFromMediaId(mediaId, extras);
            }
        }

        @Override
        public void onPrepare() {
            // Handled by the base class only; the preparer's onPrepare is not called from here.
            super.onPrepare();
        }

        @Override
        public void onPrepareFromMediaId(String mediaId, Bundle extras) {
            Log.i(LOG_TAG, "onPrepareFromMediaId: ");
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID)) {
                mPlaybackPreparer.onPrepareFromMediaId(mediaId, extras);
            }
        }

        @Override
        public void onSeekTo(long position) {
            Log.i(LOG_TAG, "onSeekTo: ");
            // The position is passed to the controller unchanged.
            if (canDispatchToPlaybackController(PlaybackStateCompat.ACTION_SEEK_TO)) {
                mPlaybackController.onSeekTo(mPlayer, position);
            }
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onSetRepeatMode(int repeatMode) {
            if (canDispatchToPlaybackController(PlaybackStateCompat.ACTION_SET_REPEAT_MODE)) {
                mPlaybackController.onSetRepeatMode(mPlayer, repeatMode);
            }
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            // Allowed by enabledPlaybackActions and the presence of a player, not by the
            // controller's reported actions.
            if (canDispatchPlaybackAction(PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE)) {
                mPlaybackController.onSetShuffleMode(mPlayer, shuffleMode);
            }
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onSkipToNext() {
            Log.i(LOG_TAG, "onSkipToNext: ");
            // Player.getNextWindowIndex takes repeat and shuffle modes into account, so with
            // repeat-all on there is always a next window. At the end, the listener is told with a
            // no_next_song command carrying null extras and a null receiver.
            if (canSkipToNext()) {
                mQueueNavigator.onSkipToNext(mPlayer, mControlDispatcher);
            } else {
                if (null != mOnCommandListener) {
                    mOnCommandListener.onCommand("com.landarel.heena.command.no_next_song", null, null);
                }
            }
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onSkipToPrevious() {
            Log.i(LOG_TAG, "onSkipToPrevious: ");
            // Mirrors onSkipToNext: the navigator is used only when a previous window exists, and
            // otherwise no_previous_song goes to the listener.
            if (canSkipToPrev()) {
                mQueueNavigator.onSkipToPrevious(mPlayer, mControlDispatcher);
            } else {
                if (null != mOnCommandListener) {
                    mOnCommandListener.onCommand("com.landarel.heena.command.no_previous_song", null, null);
                }
            }

        }

        @SuppressLint("LongLogTag")
        @Override
        public void onStop() {
            Log.i(LOG_TAG, "onStop: ");
            // Same order as onPause: focus is given up only when the controller supports stop, and
            // before the controller is called.
            if (canDispatchToPlaybackController(PlaybackStateCompat.ACTION_STOP)) {
                if (mAudioFocusManager != null) {
                    mAudioFocusManager.abandonAudioFocus();
                }
                mPlaybackController.onStop(mPlayer);
            }
        }
    }

    /**
     * Only onAudioSessionId has its own logic. Every other callback hands its arguments, together
     * with this listener, to the matching default method of AnalyticsListener.
     */
    private class AnalyticsSessionListener implements AnalyticsListener {
        @Override
        public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
            AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
        }

        @Override
        public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int audioSessionId) {
            // This stored id is what get_audio_session_id replies return. It only changes while
            // the listener is registered on a SimpleExoPlayer player.
            mAudioSessionId = audioSessionId;
        }

        @Override
        public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            AnalyticsListener.super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        @Override
        public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            AnalyticsListener.super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
        }

        @Override
        public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onDecoderDisabled(eventTime, trackType, decoderCounters);
        }

        @Override
        public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onDecoderEnabled(eventTime, trackType, decoderCounters);
        }

        @Override
        public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
            AnalyticsListener.super.onDecoderInitialized(eventTime, trackType, decoderName, initializationDurationMs);
        }

        @Override
        public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {
            AnalyticsListener.super.onDecoderInputFormatChanged(eventTime, trackType, format);
        }

        @Override
        public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
        }

        @Override
        public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysLoaded(eventTime);
        }

        public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRemoved(eventTime);
        }

        @Override
        public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRestored(eventTime);
        }

        @Override
        public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmSessionAcquired(eventTime);
        }

        @Override
        public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
            AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
        }

        @Override
        public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmSessionReleased(eventTime);
        }

        @Override
        public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
            AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
        }

        @Override
        public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
            AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
        }

        @Override
        public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        @Override
        public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
            AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);
        }

        public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {
        }

        public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {
        }

        @Override
        public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
            AnalyticsListener.super.onMetadata(eventTime, metadata);
        }

        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
            AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason);
        }

        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
            AnalyticsListener.super.onPlayerError(eventTime, error);
        }

        @Override
        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
            AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
        }

        @Override
        public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
            AnalyticsListener.super.onPositionDiscontinuity(eventTime, reason);
        }

        public void onReadingStarted(AnalyticsListener.EventTime eventTime) {
        }

        @Override
        public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
            AnalyticsListener.super.onRenderedFirstFrame(eventTime, output, renderTimeMs);
        }

        @Override
        public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
            AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);
        }

        @Override
        public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onSeekProcessed(eventTime);
        }

        @Override
        public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onSeekStarted(eventTime);
        }

        @Override
        public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
            AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
        }

        @Override
        public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
            AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
        }

        @Override
        public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
            AnalyticsListener.super.onTimelineChanged(eventTime, reason);
        }

        @Override
        public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            AnalyticsListener.super.onTracksChanged(eventTime, trackGroups, trackSelections);
        }

        public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
        }

        @Override
        public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
            AnalyticsListener.super.onVolumeChanged(eventTime, volume);
        }
    }

    /**
     * Turns player events into session updates. The last seen window index and window count decide
     * whether metadata must be republished as well as the playback state.
     */
    private class ExoPlayerEventListener implements Player.EventListener {
        /**
         * Starts at -1, so the first position discontinuity or timeline change always counts as a
         * window change.
         */
        private int currentWindowIndex = -1;
        private int currentWindowCount;

        @SuppressLint("LongLogTag")
        @Override
        public void onIsPlayingChanged(boolean isPlayingChanged) {
            Player.EventListener.super.onIsPlayingChanged(isPlayingChanged);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            // Speed and pitch are part of the published state, so a parameter change republishes
            // it.
            invalidateMediaSessionPlaybackState();
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Player.EventListener.super.onPlayerError(error);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.i(LOG_TAG, "onPlayerStateChanged: " + playbackState);
            // Every state or playWhenReady change republishes the mapped state, including the
            // error state for an idle player with an error.
            invalidateMediaSessionPlaybackState();
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPositionDiscontinuity(int reason) {
            Log.i(LOG_TAG,
                    "onPositionDiscontinuity: oldWindowIndex: " + currentWindowIndex + "/currentWindowIndex: " + mPlayer.getCurrentWindowIndex());
            // Only a change of window also refreshes metadata and the active item id. A seek
            // within the same item refreshes the state only. Example: stored 2, player now at 3,
            // gives stored 3, active id 3, then state and metadata.
            if (currentWindowIndex != mPlayer.getCurrentWindowIndex()) {
                currentWindowIndex = mPlayer.getCurrentWindowIndex();
                mActiveQueueItemId = currentWindowIndex;
                invalidateMediaSessionPlaybackState();
                invalidateMediaSessionMetadata();
            } else {
                invalidateMediaSessionPlaybackState();
            }
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onRepeatModeChanged(int repeatMode) {
            // Player repeat modes map one to one onto the session's modes; any other value becomes
            // REPEAT_MODE_NONE.
            mMediaSessionCompat.setRepeatMode(
                    (repeatMode == Player.REPEAT_MODE_ALL)
                            ? PlaybackStateCompat.REPEAT_MODE_ALL
                            : ((repeatMode == Player.REPEAT_MODE_ONE)
                            ? PlaybackStateCompat.REPEAT_MODE_ONE
                            : PlaybackStateCompat.REPEAT_MODE_NONE));
            invalidateMediaSessionPlaybackState();
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            // Enabled shuffle is reported as SHUFFLE_MODE_ALL, and disabled as SHUFFLE_MODE_NONE.
            mMediaSessionCompat.setShuffleMode(
                    shuffleModeEnabled ? PlaybackStateCompat.SHUFFLE_MODE_ALL : PlaybackStateCompat.SHUFFLE_MODE_NONE);
            invalidateMediaSessionPlaybackState();
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            // The count and index are read from the player, not from the timeline argument. The
            // active item id is updated whether or not anything changed.
            int newWindowCount = mPlayer.getCurrentTimeline().getWindowCount();
            int newWindowIndex = mPlayer.getCurrentWindowIndex();
            mActiveQueueItemId = newWindowIndex;
            if (currentWindowCount != newWindowCount || currentWindowIndex != newWindowIndex) {
                // The state is republished only when the window count or the index changed.
                // Example: appending a fourth item while index 1 plays changes the count from 3 to
                // 4, so it is republished. Metadata below is always refreshed.
                invalidateMediaSessionPlaybackState();
            }
            // The count and index are stored here, since a reorder or removal moves the playing
            // window, so the next onPositionDiscontinuity compares against the new index.
            currentWindowCount = newWindowCount;
            currentWindowIndex = newWindowIndex;
            invalidateMediaSessionMetadata();
            Log.i(LOG_TAG, "onPositionDiscontinuity: onTimelineChanged: current window index=" + currentWindowIndex);
            Log.i(LOG_TAG, "onPositionDiscontinuity: onTimelineChanged: current window size=" + mPlayer.getCurrentTimeline().getWindowCount());
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }
    }

    /**
     * Builds session metadata from the MediaMetadataCompat tag on the child of the current
     * concatenated source. The player itself supplies the duration and the ad flag.
     */
    public static final class MediaSourceMediaMetadataProvider implements MediaMetadataProvider {

        private final MediaSourceManager mMediaSourceManager;

        public MediaSourceMediaMetadataProvider(MediaSourceManager mediaSourceManager) {
            mMediaSourceManager = mediaSourceManager;
        }

        @Override
        public MediaMetadataCompat getMetadata(Player player) {
            // Returns null when player.getCurrentTimeline().isEmpty() is true or when there is no
            // source manager.
            if ((!player.getCurrentTimeline().isEmpty()) && mMediaSourceManager != null) {
                MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

                if (player.isPlayingAd()) {
                    builder.putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1L);
                }

                // The player's window index is matched against child positions in the source, so
                // this relies on each child giving exactly one window, in the same order.
                int currentIndex = player.getCurrentWindowIndex();
                ConcatenatingMediaSource source = mMediaSourceManager.getCurrentMediaSource();
                long duration = player.getDuration();
                // An unknown duration, C.TIME_UNSET, is published as -1 instead of the raw
                // constant.
                builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration == C.TIME_UNSET ? -1 : duration);

                if (source != null) {
                    // Only the child at currentIndex is read. If the index is outside the source,
                    // the result carries just the duration and, if set, the ad flag.
                    for (int i = 0; i < source.getSize(); i++) {
                        if (currentIndex == i) {
                            Object tag = source.getMediaSource(i).getTag();
                            // A tag of any other type is ignored, and no tag fields are copied.
                            if (tag instanceof MediaMetadataCompat) {
                                MediaMetadataCompat tagDescription = (MediaMetadataCompat) tag;
                                MediaDescriptionCompat description = tagDescription.getDescription();
                                if (description.getTitle() != null) {
                                    String title = String.valueOf(description.getTitle());
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                                            title);
                                }
                                if (description.getSubtitle() != null) {
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                                            String.valueOf(description.getSubtitle()));
                                }
                                if (description.getDescription() != null) {
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                                            String.valueOf(description.getDescription()));
                                }
                                if (description.getIconBitmap() != null) {
                                    builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                                            description.getIconBitmap());
                                }
                                if (description.getIconUri() != null) {
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                            String.valueOf(description.getIconUri()));
                                }
                                if (description.getMediaId() != null) {
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                                            String.valueOf(description.getMediaId()));
                                }
                                if (description.getMediaUri() != null) {
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                                            String.valueOf(description.getMediaUri()));
                                }
                                // The artist is published as the same text as the display
                                // subtitle.
                                if (description.getSubtitle() != null) {
                                    builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, description.getSubtitle().toString());
                                }
                                // These copy fields that the description does not carry. A missing
                                // string key comes back as null, and a missing long key comes back
                                // as 0 from MediaMetadataCompat.
                                builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, tagDescription.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
                                builder.putString("key_display_name", tagDescription.getString("key_display_name"));
                                builder.putLong("key_size", tagDescription.getLong("key_size"));
                                builder.putLong("key_date_added", tagDescription.getLong("key_date_added"));
                                builder.putLong("key_album_res", tagDescription.getLong("key_album_res"));
                            }
                        }
                    }
                }
                // Built whether or not a matching tag was found, so a non-empty timeline always
                // yields a non-null object.
                return builder.build();
            }
            return null;
        }
    }

    /**
     * Takes each queue description from the window object returned by getWindow(windowIndex,
     * mWindow, true). Its tag field must hold a MediaDescriptionCompat or null; anything else makes
     * the cast throw ClassCastException.
     */
    private static class DefaultQueueNavigator extends TimelineQueueNavigator {

        private Timeline.Window mWindow;

        public DefaultQueueNavigator(MediaSessionCompat mediaSession) {
            super(mediaSession);
            // One window object is reused for every call, and tag is read immediately, before the
            // next call can refill it.
            mWindow = new Timeline.Window();
        }

        @Override
        public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
            return (MediaDescriptionCompat) player
                    .getCurrentTimeline()
                    .getWindow(windowIndex, mWindow, /* setTag= */ true)
                    .tag;
        }
    }
}
