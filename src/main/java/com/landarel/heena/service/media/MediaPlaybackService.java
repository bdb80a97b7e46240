/*
 * Runs a media browser service that owns one MediaSessionCompat, drives it with an ExoPlayer
 * through MediaSessionPlayerConnector, and turns the session's playback state into a status bar
 * notification that keeps the service in the foreground while audio plays. onCreate wires the
 * parts in dependency order and onDestroy releases them. Requests arrive as media button intents,
 * session custom commands, EventBus messages and in-process broadcasts. Queue edits go to the
 * shared MediaSourceManager singleton, changing its data list and its media source at matching
 * indices so that position i names the same song in both. A sleep timer reports the time left to a
 * client Messenger and stops playback when it runs out.
 */
package com.landarel.heena.service.media;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.broadcastreceiver.BecomingNoisyReceiver;
import com.landarel.heena.broadcastreceiver.StopMusicServiceBroadcast;
import com.landarel.heena.data.model.EqualizerModel;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.eventbus.MessageMusicPause;
import com.landarel.heena.eventbus.MessageRequestStopMusic;
import com.landarel.heena.service.notification.MediaNotificationManager;
import com.landarel.heena.ui.activity.videoplayer.TimerManager;
import com.landarel.heena.utilities.CountDownTimerManager;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.LanguageUtils;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.Utils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

import static java.util.Objects.nonNull;

/**
 * 1. thuc hien create mediaSession, set callback to mediaSession.
 * 2. tao exoplayer de play/pause/stop media
 * 3. tao mediaControllerCompat de toi gian hoa viec dieu khien playback
 * 4. tao notification tu mediaSessionCompat de update tren status bar
 */
public class MediaPlaybackService extends MediaBrowserServiceCompat {

    /**
     * Also used as the MediaSessionCompat tag in onCreate, so session logs and service logs share
     * one label.
     */
    public static final String LOG_TAG = "MediaPlaybackService";
    /**
     * Passed to Util.getUserAgent to build the data source factory that onCreate hands to
     * MediaPlaybackPreparer. The rename branch of EditSongBroadcastReceiver builds its own factory
     * with a different agent string.
     */
    private static final String USER_AGENT = "highsecure_videoplayer";
    /**
     * Attribute to indicate that this service is excuting in foreground service
     * and show notification on notification bar
     */
    public boolean isForegroundService = false;
    /**
     * Root id that onGetRoot returns to every browsing client. onLoadChildren answers null for any
     * parent, so the browse tree has no items and clients use the session token only for transport
     * control.
     */
    private static final String MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id";
    /**
     * Always built in onCreate as a SimpleExoPlayer. The casts for the analytics listener, the
     * audio session id and AudioFocusManager depend on that concrete type.
     */
    public ExoPlayer mExoPlayer;
    /**
     * handle action due to media state
     */
    private MediaSessionPlayerConnector mMediaSessionPlayerConnector;
    /**
     * Builds the notification from the session token and mMediaController inside
     * updateNotification; it is created after the player and session exist.
     */
    public MediaNotificationManager mMediaNotificationManager;
    /**
     * Bound to this service's own session. The service listens to it for state and metadata
     * changes and sends transport controls through it, such as play() after a deletion and
     * playFromMediaId for the shuffle commands.
     */
    public MediaControllerCompat mMediaController;
    /**
     * Kept in a field because the same instance is added to the player once in onCreate; it tracks
     * window index and count and restarts a pause-linked sleep timer after a seek.
     */
    private EventListener mEventListener;
    /**
     * Created and activated first in onCreate and released first in onDestroy; most other parts of
     * onCreate take it or its token as input.
     */
    public MediaSessionCompat mMediaSession;
    /**
     * One-shot request read by the next updateNotification call. That call leaves the foreground,
     * removes the notification, clears both flags and returns without building a notification.
     */
    public boolean mIsStopForegroundService;
    /**
     * Send message between this and client
     */
    public Messenger mTimerHandler;
    /**
     * Created lazily in startTimer together with mTimerManager, and reused if startTimer runs
     * again; it turns timer ticks into Messenger messages.
     */
    private OnTimerChangedCallback mOnTimerChangedCallback;
    /**
     * Stays null until the first startTimer call with a positive time, so every reader checks it
     * for null before asking about the pause link or state.
     */
    public TimerManager mTimerManager;
    /**
     * Sử dụng để hiện notificaiton trong systembar
     */
    public androidx.core.app.NotificationManagerCompat mNotificationManagerCompat;
    /**
     * Registered when the session is buffering or playing and unregistered in the default branch
     * of updateNotification, so it listens only while audio may be coming out.
     */
    public BecomingNoisyReceiver mBecomingNoisyReceiver;
    /**
     * Holds the listener that keeps mAudioSessionId and the effect chain in step with the player's
     * audio session.
     */
    private MusicAnalyticListener mMusicAnalyticListener;
    /**
     * Stays -1 while the player has no session (an unset id is stored as -1), and setUpEqualizer
     * ignores -1.
     */
    public int mAudioSessionId = -1;
    /**
     * mEqualizer, mBassBoost and mVirtualizer are always created together on one audio session id
     * in setUpEqualizer, and all three are released and nulled together in releaseEqualizer.
     */
    private Equalizer mEqualizer;
    private BassBoost mBassBoost;
    private Virtualizer mVirtualizer;
    private Handler mMainHandler;
    /**
     * Registered in onCreate and unregistered in onDestroy, which checks it for null first.
     */
    private StopMusicServiceBroadcast mStopServiceBroadcast;
    /**
     * Installed on the connector in onCreate; every custom session command passes through its
     * single onCommand method.
     */
    private CommandListener mCommandListener;
    /**
     * Registered with LocalBroadcastManager for the delete, list delete, folder delete and rename
     * actions, so only senders in this process reach it; it is unregistered in onDestroy.
     */
    private EditSongBroadcastReceiver mEditSongBroadcastReceiver;

    /**
     * Order matters here. The session must exist before the connector, token and controller, and
     * the player must exist before its listeners, the session id read, setPlayer and
     * setRepeatMode. setRepeatMode does nothing while mExoPlayer is null, so moving it earlier
     * would silently skip restoring the saved mode.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(LOG_TAG, "onCreate: ");
        mMediaSession = new MediaSessionCompat(this, LOG_TAG);
        // Activating the session at once lets controllers and media button events reach it from
        // the moment the service is created, before anything is playing.
        mMediaSession.setActive(true);
        /**
         * Set các cờ ro cho MediaSessionCompat.
         * khien android co the chuyen event cho instance MediaSessionCompat
         */
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);

        /**
         * khoi tao mMediaSessionPlayerConnector
         */
        mMediaSessionPlayerConnector = new MediaSessionPlayerConnector(mMediaSession);
        // Publishing the token lets MediaBrowserCompat clients that connect through onGetRoot get
        // a controller for this session.
        setSessionToken(mMediaSession.getSessionToken());

        /**
         * khoi tao mMediaController
         */
        mMediaController = new MediaControllerCompat(this, mMediaSession);
        /**
         * thuc hien register callback de dieu khien playback
         */
        mMediaController.registerCallback(new MediaControllerCallback());

        /**
         * khoi tao exoplayer
         */
        mExoPlayer = new SimpleExoPlayer.Builder(this).build();

        mEventListener = new EventListener();
        // The listener only reads the player, so adding it before setPlayer is enough for it to
        // see the first timeline and every seek.
        mExoPlayer.addListener(mEventListener);

        // mAudioSessionId is read from the player once here; later changes come through this
        // listener, which sets the equalizer up again.
        mMusicAnalyticListener = new MusicAnalyticListener();
        ((SimpleExoPlayer) mExoPlayer).addAnalyticsListener(mMusicAnalyticListener);
        int initialSessionId = ((SimpleExoPlayer) mExoPlayer).getAudioSessionId();
        mAudioSessionId = initialSessionId == C.AUDIO_SESSION_ID_UNSET ? -1 : initialSessionId;
        // With -1 this returns at once. Otherwise it builds the effects right away, or releases
        // them when the equalizer setting is off.
        setUpEqualizer(mAudioSessionId);

        /**
         * setup media session for exoplayer
         */
        mMediaSessionPlayerConnector.setPlayer(mExoPlayer, new MediaPlaybackPreparer(mExoPlayer, new DefaultDataSourceFactory(this, Util.getUserAgent(this, USER_AGENT), null), mMediaSession));
        // Restores the stored mode (0 off, 1 shuffle, 2 repeat one, 3 repeat all). saveRepeatMode
        // writes it back on each playback state change.
        setRepeatMode(SettingsHelper.getMusicRepeatMode());
        mMediaNotificationManager = new MediaNotificationManager(this);
        // Kept as a field so updateNotification can post and update notification id 1001 without
        // looking the manager up each time.
        mNotificationManagerCompat = androidx.core.app.NotificationManagerCompat.from(MediaPlaybackService.this);

        /**
         * dang it receiver here
         * cho phep receiver bat cac intend cho headphone
         */
        mBecomingNoisyReceiver = new BecomingNoisyReceiver(MediaPlaybackService.this, mMediaController);

        /**
         * setup audio focus
         */
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        /**
         * setup khi ordero 26(tuc la android 8 oreo)
         * de setup audi focus can co AudioAttributes
         */
        AudioFocusManager focusManager;
        // Only API 26 and above get AudioAttributes (usage media, content type music); older
        // versions pass null and AudioFocusManager handles that path itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            focusManager = new AudioFocusManager(audioManager, audioAttributes, (SimpleExoPlayer) mExoPlayer);
        } else {
            focusManager = new AudioFocusManager(audioManager, null, (SimpleExoPlayer) mExoPlayer);
        }
        // The connector uses this manager when it plays or pauses; onRequestMusicPause relies on
        // going through the connector for the same reason.
        mMediaSessionPlayerConnector.setAudioFocusManager(focusManager);

        /**
         * custom command player
         */
        mCommandListener = new CommandListener();
        // Custom commands sent with MediaControllerCompat.sendCommand reach
        // CommandListener.onCommand through the connector, along with their extras and an optional
        // ResultReceiver.
        mMediaSessionPlayerConnector.setOnCommandListener(mCommandListener);
        mEditSongBroadcastReceiver = new EditSongBroadcastReceiver();
        mStopServiceBroadcast = new StopMusicServiceBroadcast(this);
        // Registered before the local receiver and EventBus, and checked for null in onDestroy
        // before unregistering.
        mStopServiceBroadcast.register();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.heena.broadcast_action.delete_current_song");
        intentFilter.addAction("com.landarel.heena.broadcast_action.list_song_deleted");
        intentFilter.addAction("com.landarel.heena.broadcast_action.folder_song_deleted");
        intentFilter.addAction("com.landarel.heena.broadcast_action.rename_song");
        // Uses the application context, matching the unregister call in onDestroy, which must get
        // the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mEditSongBroadcastReceiver, intentFilter);
        // Handler bound to the main looper, created last in onCreate.
        mMainHandler = new Handler(getMainLooper());
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Teardown roughly reverses onCreate. The session is deactivated and released, the player is
     * stopped with reset and released, the effects are freed, and the receivers and EventBus
     * subscription are removed before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        Log.i(LOG_TAG, "onDestroy: ");
        mMediaSession.setActive(false);
        mMediaSession.release();
        // stop(true) resets the player before release, so any still-registered listener sees
        // playback end before the player goes away.
        mExoPlayer.stop(true);
        mExoPlayer.release();
        // The effects are tied to the player's audio session id and must be released on their own;
        // releaseing the player does not clear these fields.
        releaseEqualizer();
        /**
         * Unregister receiver here
         */
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mEditSongBroadcastReceiver);
        EventBus.getDefault().unregister(this);
        if (nonNull(mStopServiceBroadcast)) {
            mStopServiceBroadcast.unregister();
        }
        super.onDestroy();
    }

    /**
     * Only logs. Removing the task from recents does not stop playback or the service here; the
     * stop intent and STATE_NONE handling end it.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(LOG_TAG, "onTaskRemoved: ");
    }

    /**
     * Accepts every client whatever its package or uid, handing back the empty root; clients then
     * work through the session token.
     */
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        Log.i(LOG_TAG, "onGetRoot: ");
        return new BrowserRoot(MY_EMPTY_MEDIA_ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        Log.i(LOG_TAG, "onLoadChildren: ");
        // Answers null for every parent id, so browsing returns no children; nothing here reads
        // parentId.
        result.sendResult(null);
    }


    /**
     * Listen Event of ExoPlayer
     * thuc hien register callback bang ham add
     * VD:
     * {@link ExoPlayer#addListener(Player.EventListener)}
     */
    private class EventListener implements Player.EventListener {

        /**
         * currentWindowIndex starts at -1 and currentWindowCount at 0 until the first timeline
         * change; both are updated only from player callbacks in this listener.
         */
        int currentWindowIndex = -1;
        int currentWindowCount = 0;

        /**
         * On every timeline change, such as an item added, removed or replaced, the current index
         * and window count are reread from the player. The count is kept only when a timeline
         * object is present.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            if (null != mExoPlayer) {
                currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
                if (null != mExoPlayer.getCurrentTimeline()) {
                    currentWindowCount = mExoPlayer.getCurrentTimeline().getWindowCount();
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Only a seek restarts a running pause-linked timer, using getDuration() minus getCurrentPosition().
            // For example, 240000 minus 60000 restarts it at 180000.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                if (nonNull(mTimerManager) && mTimerManager.isPauseWhenVideoPause() && mTimerManager.isProcessing()) {
                    if (nonNull(mExoPlayer)) {
                        startTimer(mExoPlayer.getDuration() - mExoPlayer.getCurrentPosition(), true);
                    }
                }
            }
            // Keeps currentWindowIndex current after a seek or an automatic move to the next item,
            // which changes the window without any timeline change.
            if (null != mExoPlayer && currentWindowIndex != mExoPlayer.getCurrentWindowIndex()) {
                currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
            }
        }
    }


    /**
     * push message from service to client(activity, fragment...)
     * cho phep push message qua Callback cua client de push messeage (chu y cho option callback)
     */
    private class OnTimerChangedCallback implements CountDownTimerManager.OnTimerChangeListener {

        /**
         * Forwards each tick's remaining milliseconds to the client unchanged.
         */
        @Override
        public void onTick(long timeRemain) {
            sendData(timeRemain);
        }

        /**
         * Sends -1 first so the client can show the timer as finished, then stops and resets the
         * player. stopTimer uses -2 instead, which lets a client tell a manual cancel from expiry.
         */
        @Override
        public void onFinish() {
            sendData(-1);
            stopMusic();
        }

        /**
         * gui data den MessageHandler
         * @param timeLeft
         */
        public void sendData(long timeLeft) {
            //save it to bundle
            Bundle bundle = new Bundle();
            // Clients read the remaining time under this key: a positive value in milliseconds, -1
            // when the timer finishes, or -2 when it is stopped.
            bundle.putLong("extra_music_sleep_time_remain", timeLeft);
            //create new message
            Message message = new Message();
            //thuc hien add bundle vao message
            message.setData(bundle);
            // Messages go nowhere until a client sends the setup command with its Messenger. A
            // RemoteException, for example when the client process has died, is printed and the
            // tick is lost, while the timer keeps running.
            if (nonNull(mTimerHandler)) {
                try {
                    mTimerHandler.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Lang nghe su kien cho music
     * dang ky callback:
     * {@link MediaControllerCompat#registerCallback(MediaControllerCompat.Callback)}
     */
    private class MediaControllerCallback extends MediaControllerCompat.Callback {

        /**
         * Every state change first saves the repeat and shuffle mode, even when state is null. For
         * a non-null state it then refreshes the notification, pauses or resumes a running
         * pause-linked sleep timer, and stops the player on STATE_ERROR.
         */
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            Log.i(LOG_TAG, "onPlaybackStateChanged: ");
            // Runs before the null check, so modes changed through the session (for example
            // shuffle from the notification) are saved even when the state object is absent.
            saveRepeatMode();
            if (null != state) {
                updateNotification(state);
                // The timer follows playback only while it is running and was started with the
                // pause link. A timer started without it keeps counting during pauses.
                if (nonNull(mTimerManager) && mTimerManager.isPauseWhenVideoPause() && mTimerManager.isProcessing()) {
                    if (MediaHelper.isPause(state)) {
                        mTimerManager.pauseTimer();
                    } else if (MediaHelper.isPlaying(state)) {
                        mTimerManager.resumeTimer();
                    }
                }

                if (nonNull(mExoPlayer)) {
                    Log.i(LOG_TAG, "onPlaybackStateChanged: repeatmode=" + mExoPlayer.getRepeatMode());
                    Log.i(LOG_TAG, "onPlaybackStateChanged: shuffle=" + mExoPlayer.getShuffleModeEnabled());
                    Log.i(LOG_TAG, "onPlaybackStateChanged: =============================");
                }

                // On STATE_ERROR the player is stopped with reset, so a failed item is not
                // retried; updateNotification for this same state has already taken the default
                // branch.
                if(state.getState() == PlaybackStateCompat.STATE_ERROR){
                    stopMusic();
                }
            }
        }

        /**
         * A new item changes the title and art, so the notification is rebuilt with the current
         * playback state. Before any state exists nothing is posted.
         */
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            Log.i(LOG_TAG, "onMetadataChanged: ");
            if (null != metadata) {
                Log.i(LOG_TAG, "onMetadataChanged: data not null" + metadata.getDescription().getTitle());
            }

            if (null != mMediaController.getPlaybackState()) {
                updateNotification(mMediaController.getPlaybackState());
            }
        }

        /**
         * update notification statsbar at current state of Media (Play/stop...)
         *
         * @param state
         */
        private void updateNotification(PlaybackStateCompat state) {
            // Works from the state to the notification. Only buffering and playing put the service
            // in the foreground, paused just updates the notification, and every other state
            // leaves the foreground and may stop the service.
            Log.i(LOG_TAG, "updateNotification: " + state.getState());
            /**
             * cai nay dung cho release build notification o tren statusbar
             */
            if (mIsStopForegroundService) {
                isForegroundService = false;
                stopForeground(true);
                mIsStopForegroundService = false;
                return;
            }
            Notification notification = null;
            int state2 = state.getState();
            // A notification is built only when the session has metadata and the state is neither
            // NONE nor ERROR. Otherwise it stays null, which the default branch uses to decide
            // whether to remove the notification.
            if (null != mMediaController.getMetadata() && (state2 != PlaybackStateCompat.STATE_NONE) && (state2 != PlaybackStateCompat.STATE_ERROR)) {
                notification = mMediaNotificationManager.buildNotification(mMediaSession.getSessionToken(), mMediaController);
            }
            switch (state2) {
                case PlaybackStateCompat.STATE_BUFFERING:
                case PlaybackStateCompat.STATE_PLAYING: {

                    // Registering again on each buffering or playing update is left to
                    // BecomingNoisyReceiver.register, which is called on every such state.
                    mBecomingNoisyReceiver.register();
                    if (null != notification) {
                        // The same id, 1001, is used for every notify and for startForeground, so
                        // each update replaces the one notification instead of stacking new ones.
                        mNotificationManagerCompat.notify(1001, notification);

                        if (!isForegroundService) {
                            // Starting the service as started (not only bound) keeps it alive when
                            // browser clients unbind. On API 26 and above a service started this
                            // way must call startForeground soon after, which the next line does.
                            androidx.core.content.ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), MediaPlaybackService.class));

                            startForeground(1001, notification);
                            // Guards the start and startForeground pair so that later playing or
                            // buffering updates only refresh the notification.
                            isForegroundService = true;
                        }
                    }
                    Log.i(LOG_TAG, "updateNotification: Playing");
                    break;
                }
                // Pausing keeps the service in the foreground and only updates the notification,
                // so the playback controls stay in place while paused.
                case PlaybackStateCompat.STATE_PAUSED: {
                    if (null != notification) {
                        mNotificationManagerCompat.notify(1001, notification);
                    }
                    break;
                }
                // Covers STOPPED, NONE, ERROR and every other state. If the service is not in the
                // foreground it only unregisters the noisy receiver and returns.
                default: {
                    mBecomingNoisyReceiver.unregister();
                    if (!isForegroundService) {
                        return;
                    }
                    Log.i(LOG_TAG, "updateNotification: Stop foreground service" + state2);
                    // false keeps the notification while leaving the foreground, so a stopped song
                    // can stay visible and dismissible; it is removed below only when no
                    // notification was built.
                    stopForeground(false);
                    isForegroundService = false;
                    // Only STATE_NONE clears the now-playing record and stops the service; a plain
                    // STOPPED state leaves the service running in the background.
                    if (state2 == PlaybackStateCompat.STATE_NONE) {
                        MediaHelper.clearNowPlaying();
                        stopSelf();
                        Log.i(LOG_TAG, "updateNotification: stop service");
                    }
                    // Example: STOPPED with metadata builds a notification that is posted again,
                    // no longer tied to the foreground. NONE or ERROR leaves notification null, so
                    // stopForeground(true) removes it.
                    if (null != notification) {
                        mNotificationManagerCompat.notify(1001, notification);
                    } else {
                        stopForeground(true);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The player can change its audio session, for example when audio output is set up again.
     * Effects are bound to one session id and must follow it.
     */
    private class MusicAnalyticListener implements AnalyticsListener {


        @Override
        public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int audioSessionId) {
            // Stored before the rebuild so that a later equalizer command applies the effects to
            // this new session.
            mAudioSessionId = audioSessionId;
            setUpEqualizer(audioSessionId);
        }
    }

    /**
     * Keeps the playing queue matched to library edits from this app. Deleted songs are removed,
     * and renamed ones get their data entry and media source replaced in place.
     */
    private class EditSongBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(LOG_TAG, "onReceive: delete current song");
            // For a deleted current song, its index is found by file path and compared with the
            // index of the session's current media id. Nothing changes when the path is not queued
            // or when it is not the playing song.
            if ("com.landarel.heena.broadcast_action.delete_current_song".equals(intent.getAction())) {
                if (nonNull(mMediaController) && nonNull(mMediaController.getTransportControls())) {
                    String songPath = intent.getStringExtra("key_path");
                    int removePos = MediaSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(songPath);
                    if (removePos == -1) {
                        return;
                    }
                    MediaMetadataCompat metadataCompat = mMediaController.getMetadata();
                    int currentIdInPlayList = -1;
                    if (nonNull(metadataCompat)) {
                        currentIdInPlayList = MediaSourceManager.getInstance().findIndexOfMediaInListMediaSource(metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                    }
                    if (currentIdInPlayList == removePos) {
                        try {
                            // The data list and the media source are changed at the same index so
                            // they stay aligned; notifyListChanged follows both changes.
                            MediaSourceManager.getInstance().getListCurrentData().remove(removePos);
                            MediaSourceManager.getInstance().getCurrentMediaSource().removeMediaSource(removePos);
                            MediaSourceManager.getInstance().notifyListChanged();
                            // play() resumes with the item that now fills the removed position, so
                            // playback continues after the deleted current song.
                            mMediaController.getTransportControls().play();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if ("com.landarel.heena.broadcast_action.list_song_deleted".equals(intent.getAction()) || "com.landarel.heena.broadcast_action.folder_song_deleted".equals(intent.getAction())) {
                // The deleted paths come from the AppManager singleton, not from the intent, so
                // the sender must store them there before broadcasting.
                List<String> listSongPathDeleted = AppManager.getInstance().getListSongPathDeleted();
                deleteSongFromCurrentPlayList(listSongPathDeleted);
            } else if ("com.landarel.heena.broadcast_action.rename_song".equals(intent.getAction())) {
                String oldMediaId = intent.getStringExtra("old_media_id_edited");
                MediaDataInfo newMediaEdited = (MediaDataInfo) intent.getSerializableExtra("new_media_edited");
                // Both the old media id and the new MediaDataInfo are required; if either is
                // missing the broadcast is ignored.
                if (TextUtils.isEmpty(oldMediaId) || newMediaEdited == null) {
                    return;
                }
                // The media source for the edited song is built before the lookup, even if the old
                // id turns out not to be queued.
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "landarel"), null);
                MediaSource mediaSource = MediaHelper.getMediaSource(defaultDataSourceFactory, newMediaEdited);
                try {
                    int editedPos = MediaSourceManager.getInstance().findIndexOfMediaInListMediaSource(oldMediaId);
                    // The index is bounds-checked against the data list. The data entry is
                    // replaced at that index while edit() swaps the media source by the old id.
                    if (editedPos >= 0 && editedPos < MediaSourceManager.getInstance().getListCurrentData().size()) {
                        MediaSourceManager.getInstance().getListCurrentData().set(editedPos, newMediaEdited);
                        MediaSourceManager.getInstance().edit(oldMediaId, mediaSource);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Each path is looked up again after earlier removals, so indices stay right as the list
         * shrinks; for example, deleting paths at indices 1 and 3 of five finds the second at
         * index 2 after the first removal. One notify and one play() follow the whole batch, and
         * an exception stops the remaining removals.
         */
        private void deleteSongFromCurrentPlayList(List<String> listSongPathDeleted) {
            if (listSongPathDeleted == null || listSongPathDeleted.isEmpty()) {
                return;
            }
            try {
                int pos;
                for (String path : listSongPathDeleted) {
                    pos = MediaSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(path);
                    if (pos != -1) {
                        MediaSourceManager.getInstance().getListCurrentData().remove(pos);
                        MediaSourceManager.getInstance().getCurrentMediaSource().removeMediaSource(pos);
                    }
                }
                MediaSourceManager.getInstance().notifyListChanged();

                if (nonNull(mMediaController) && nonNull(mMediaController.getTransportControls())) {
                    mMediaController.getTransportControls().play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ==========================================
     * ========HANDLE COMMAND FROM USER==========
     * ==========================================
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            String action = intent.getAction();
            // The intent can be null, so it is checked first. The stop action also leaves the
            // foreground, removes the notification and ends the service. A media-button key from
            // MediaButtonReceiver (notification buttons, headset) goes to the session.
            if ("action_stop_media_service".equals(action)) {
                stopMusic();
                // true removes the notification as the service leaves the foreground, and
                // isForegroundService is cleared so a later playing state can start the foreground
                // again.
                bringServiceToBackground(true);
                stopSelf();
            } else {
                MediaButtonReceiver.handleIntent(mMediaSession, intent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Parses all known extras once with defaults, then dispatches on the command string. Queue and
     * folder commands read their lists from AppManager, and the two query commands answer through
     * the ResultReceiver.
     */
    private class CommandListener implements OnCommandListener {

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            // An empty or null command is ignored without reading extras.
            if (!TextUtils.isEmpty(command)) {
                String folderPath = "";
                int playListId = -1;
                long sleepMusicTime = -1;
                boolean isPauseWhenMediaPause = false;
                String songToRemoveFromQueue = "";
                // Defaults apply when extras is null or a key is missing. The folder path has no
                // default here, so a missing key gives null, which prepareShuffleAllFolderMusic
                // treats as empty.
                if (extras != null) {
                    folderPath = extras.getString("extra_folder_music_path");
                    playListId = extras.getInt("extra_play_list_id", -1);
                    sleepMusicTime = extras.getLong("extra_music_time_sleep", -1);
                    isPauseWhenMediaPause = extras.getBoolean("extra_music_time_sleep_pause_when_media_pause", false);
                    songToRemoveFromQueue = extras.getString("extra_song_path_to_remove_from_queue", "");
                }

                if ("com.landarel.heena.command.equalizer_music".equals(command)) {
                    // Rebuilds the effects from the current settings on the current audio session;
                    // with mAudioSessionId still -1 this does nothing.
                    setUpEqualizer(mAudioSessionId);
                } else if ("com.landarel.heena.command.shuffle_all_folder_music".equals(command)) {
                    prepareShuffleAllFolderMusic(folderPath);
                } else if ("com.landarel.heena.command.stop_music".equals(command)) {
                    stopMusic();
                } else if ("com.landarel.heena.command.play_next_folder_music".equals(command)) {
                    // The folder list, like the song lists below, is taken from AppManager, so
                    // callers store it there before sending the command.
                    preparePlayNextFolderMusic(AppManager.getInstance().getListFolderPathPlayNextFolderMusic());
                } else if ("com.landarel.heena.command.add_folder_music_to_queue".equals(command)) {
                    prepareAddFolderMusicToQueue(AppManager.getInstance().getListFolderPathAddFolderMusicToQueue());
                } else if ("com.landarel.heena.command.play_next_music".equals(command)) {
                    preparePlayNextMusic(AppManager.getInstance().getListMusicToPlayNext());
                } else if ("com.landarel.heena.command.add_music_to_queue".equals(command)) {
                    prepareAddMusicToQueue(AppManager.getInstance().getListMusicToAddToQueue());
                } else if ("com.landarel.heena.command.shuffle_all_play_list".equals(command)) {
                    prepareShufflePlayList(playListId);
                } else if ("com.landarel.heena.command.play_next_play_list".equals(command)) {
                    preparePlayNextPlayList(playListId);
                } else if ("com.landarel.heena.command.add_play_list_to_queue".equals(command)) {
                    prepareAddPlayListToQueue(playListId);
                } else if ("com.landarel.heena.command.shuffle_all_favorite".equals(command)) {
                    prepareShuffleFavorite();
                } else if ("com.landarel.heena.command.play_next_favorite".equals(command)) {
                    preparePlayNextFavorite();
                } else if ("com.landarel.heena.command.add_favorite_to_queue".equals(command)) {
                    prepareAddFavoriteToQueue();
                } else if ("com.landarel.heena.command.start_sleep_music_time".equals(command)) {
                    // With the default -1, or any value of zero or less, startTimer does nothing.
                    startTimer(sleepMusicTime, isPauseWhenMediaPause);
                } else if ("com.landarel.heena.command.setup_callback_music_sleep_time".equals(command)) {
                    if (null != extras) {
                        // Stores the client's Messenger, which OnTimerChangedCallback uses for
                        // every later tick; sending the command again replaces it.
                        mTimerHandler = extras.getParcelable("extra_music_time_sleep_handler");
                    }
                } else if ("com.landarel.heena.command.stop_sleep_music_time".equals(command)) {
                    stopTimer();
                } else if ("com.landarel.heena.command.get_current_music_position_playing".equals(command)) {
                    // Without a ResultReceiver there is nowhere to reply, so the query returns at
                    // once.
                    if (null == cb) {
                        return;
                    }
                    long currentPos = -1;
                    if (null != mExoPlayer) {
                        currentPos = mExoPlayer.getCurrentPosition();
                    }
                    Bundle result = new Bundle();
                    result.putLong("extra_current_position_music_playing", currentPos);
                    // Result code 0 with the position in milliseconds, or -1 if no player exists.
                    cb.send(0, result);
                } else if ("com.landarel.heena.command.get_current_music_duration".equals(command)) {
                    if (null == cb) {
                        return;
                    }
                    // Starts as C.TIME_UNSET so a client can tell an unknown duration apart from a
                    // real one; the player may itself report TIME_UNSET before the duration is
                    // known.
                    long duration = C.TIME_UNSET;
                    if (null != mExoPlayer) {
                        duration = mExoPlayer.getDuration();
                    }
                    Bundle result = new Bundle();
                    result.putLong("extra_music_duration", duration);
                    cb.send(0, result);
                } else if ("com.landarel.heena.command.remove_song_from_queue".equals(command)) {
                    try {
                        // The song is found by file path. The media source and the data list both
                        // lose the same index, and notifyListChanged runs only when something was
                        // removed.
                        int pos = MediaSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(songToRemoveFromQueue);
                        if (pos != -1) {
                            MediaSourceManager.getInstance().getCurrentMediaSource().removeMediaSource(pos);
                            MediaSourceManager.getInstance().getListCurrentData().remove(pos);
                            MediaSourceManager.getInstance().notifyListChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("com.landarel.heena.command.no_previous_song".equals(command)) {
                    // Posted to the main thread since a Toast must be shown from a looper thread;
                    // the text is resolved in the app's current language.
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), Utils.getString(getApplicationContext(), R.string.no_previous_song, LanguageUtils.getCurrentLanguageLocal(getApplicationContext())), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if ("com.landarel.heena.command.no_next_song".equals(command)) {
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), Utils.getString(getApplicationContext(), R.string.no_next_song, LanguageUtils.getCurrentLanguageLocal(getApplicationContext())), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * true also removes the notification. Clearing isForegroundService lets updateNotification
     * start the foreground again on the next playing state.
     */
    private void bringServiceToBackground(boolean isRemoveNotification) {
        stopForeground(isRemoveNotification);
        isForegroundService = false;
    }


    /**
     * Example: shuffle off with REPEAT_MODE_ALL (2) stores 2 + 1 = 3, REPEAT_MODE_ONE (1) stores
     * 2, and shuffle on stores 1 whatever the repeat mode. Called on every playback state change.
     */
    public void saveRepeatMode() {
        if (nonNull(mExoPlayer)) {
            // Written as setRepeatMode reads it: 1 shuffle, else 0 off, 2 repeat one, 3 repeat all.
            // The settings write is skipped when the value has not changed.
            int newRepeatMode = mExoPlayer.getShuffleModeEnabled() ? 1 : (mExoPlayer.getRepeatMode() == Player.REPEAT_MODE_OFF ? 0 : mExoPlayer.getRepeatMode() + 1);
            if (newRepeatMode != SettingsHelper.getMusicRepeatMode()) {
                SettingsHelper.setMusicRepeatMode(newRepeatMode);
            }
        }
    }

    // 0: off, 1: shuffle, 2: repeat one, 3: repeat all
    private void setRepeatMode(int repeatMode) {
        // Does nothing before mExoPlayer exists, which is why onCreate calls it only after
        // building the player.
        if (nonNull(mExoPlayer)) {
            // Stored modes map to player values as follows: 2 becomes REPEAT_MODE_ONE and 3
            // becomes REPEAT_MODE_ALL. Shuffle is enabled only for stored mode 1. Any other value
            // changes nothing.
            if (repeatMode == 0) {
                mExoPlayer.setShuffleModeEnabled(false);
                mExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            } else if (repeatMode == 1) {
                mExoPlayer.setShuffleModeEnabled(true);
                mExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            } else if (repeatMode == 2) {
                mExoPlayer.setShuffleModeEnabled(false);
                mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else if (repeatMode == 3) {
                mExoPlayer.setShuffleModeEnabled(false);
                mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
        }
    }

    /**
     * Returns for -1. When the equalizer setting is off it releases any existing effects.
     * Otherwise it frees the old equalizer, bass boost and virtualizer, creates new ones on
     * audioId, enables them and applies the saved band levels and strengths. Constructing an
     * effect can throw if the device or session does not support it.
     */
    public void setUpEqualizer(int audioId) {
        if (audioId == -1) {
            return;
        }

        if (!SettingsHelper.hasEqualizer()) {
            Log.i(LOG_TAG, "setUpEqualizer: has not equalizer");
            releaseEqualizer();
            return;
        }

        Log.i(LOG_TAG, "setUpEqualizer: has equalizer");
        // The old instances are released but not nulled, because they are replaced right after;
        // releaseEqualizer is not used here since it also disables them.
        if (null != mEqualizer) {
            mEqualizer.release();
        }
        if (null != mBassBoost) {
            mBassBoost.release();
        }
        if (null != mVirtualizer) {
            mVirtualizer.release();
        }
        // Priority 0 for all three effects on this audio session.
        mEqualizer = new Equalizer(0x0, audioId);
        mEqualizer.setEnabled(true);
        mBassBoost = new BassBoost(0x0, audioId);
        mBassBoost.setEnabled(true);
        mVirtualizer = new Virtualizer(0x0, audioId);
        mVirtualizer.setEnabled(true);
        EqualizerModel equalizerSettings = SettingsHelper.getEqualizerData(this.getApplicationContext());
        if (null != equalizerSettings) {
            // Five bands are set from the saved model. If the device's equalizer has fewer bands,
            // setBandLevel fails for the missing index. Values are cast to short as the API takes
            // them.
            mEqualizer.setBandLevel((short) 0, (short) equalizerSettings.getFrequency1());
            mEqualizer.setBandLevel((short) 1, (short) equalizerSettings.getFrequency2());
            mEqualizer.setBandLevel((short) 2, (short) equalizerSettings.getFrequency3());
            mEqualizer.setBandLevel((short) 3, (short) equalizerSettings.getFrequency4());
            mEqualizer.setBandLevel((short) 4, (short) equalizerSettings.getFrequency5());
        }

        int bass = SettingsHelper.getBassBooster();
        // Maps a saved 0 to 100 value onto the 0 to 1000 strength scale of BassBoost: 50 gives 50
        // × 10.0 = 500.
        short strength = (short) (bass * (((1f * 1000) / 100)));
        // The settings are read back from the effect's current properties string so that only the
        // strength field changes when they are applied.
        BassBoost.Settings settings = new BassBoost.Settings(mBassBoost.getProperties().toString());
        settings.strength = strength;
        mBassBoost.setProperties(settings);

        int virtualizer = SettingsHelper.getVirtualizer();
        // Same ×10 scaling as bass boost: a saved 70 gives a strength of 700 out of 1000.
        short newVirtualizer = (short) (virtualizer * 10);
        mVirtualizer.setStrength(newVirtualizer);
    }

    /**
     * Each effect is disabled, released and nulled in turn. Calling this again finds every field
     * null and does nothing, which onDestroy and the setting-off path rely on.
     */
    private void releaseEqualizer() {
        if (null != mEqualizer) {
            mEqualizer.setEnabled(false);
            mEqualizer.release();
            mEqualizer = null;
        }

        if (null != mBassBoost) {
            mBassBoost.setEnabled(false);
            mBassBoost.release();
            mBassBoost = null;
        }

        if (null != mVirtualizer) {
            mVirtualizer.setEnabled(false);
            mVirtualizer.release();
            mVirtualizer = null;
        }
    }

    /**
     * Delivered on the main thread by EventBus. The pause goes through the connector, not the
     * player, so the session and audio focus see it the same way as a user pause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onRequestMusicPause(MessageMusicPause message) {
        if (nonNull(mMediaSessionPlayerConnector)) {
            mMediaSessionPlayerConnector.onPause();
        }
    }

    /**
     * Any component can post MessageRequestStopMusic to stop and reset playback; the service
     * itself keeps running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onRequestStopMusic(MessageRequestStopMusic message) {
        stopMusic();
    }

    /**
     * A positive time starts the timer, creating the manager and callback on first use; a call
     * while a timer runs restarts it with the new time. The client gets timeSleep right away,
     * before the first tick.
     */
    public void startTimer(long timeSleep, boolean pauseWhenVideoPause) {
        if (timeSleep > 0) {
            if (null == mTimerManager) {
                mTimerManager = new TimerManager();
                if (null == mOnTimerChangedCallback) {
                    mOnTimerChangedCallback = new OnTimerChangedCallback();
                }
                mTimerManager.setOnTimerChangeListener(mOnTimerChangedCallback);
            }
            mTimerManager.startTimer(timeSleep, pauseWhenVideoPause);
            // A pause-linked timer starts paused when getPlayWhenReady() returns false. From then
            // on it counts down only while playback is playing.
            if (nonNull(mTimerManager) && mTimerManager.isPauseWhenVideoPause()) {
                if (nonNull(mExoPlayer) && !mExoPlayer.getPlayWhenReady()) {
                    mTimerManager.pauseTimer();
                }
            }
            if (null != mOnTimerChangedCallback) {
                mOnTimerChangedCallback.sendData(timeSleep);
            }
        }
    }

    /**
     * stop(true) resets the player, so playback cannot resume until the queue is prepared again;
     * the timer's finish path and the error path both end here.
     */
    public void stopMusic() {
        if (nonNull(mExoPlayer)) {
            mExoPlayer.stop(true);
        }
    }

    /**
     * Does nothing if no timer was ever started. Otherwise the client gets -2, which separates a
     * manual cancel from the -1 sent when the timer finishes.
     */
    public void stopTimer() {
        if (null != mTimerManager) {
            mTimerManager.stopTimer();
            if (null != mOnTimerChangedCallback) {
                mOnTimerChangedCallback.sendData(-2);
            }
        }
    }

    /**
     * Queues the songs of the given folders right after the playing song, in list order. A null
     * player or an idle player gets a "cannot add" toast; an empty queue returns silently. Loading
     * and editing happen on the networkIO executor, and the count toast is posted to the main
     * thread.
     */
    public void preparePlayNextFolderMusic(final List<String> listPath) {
        if (listPath == null || listPath.isEmpty()) {
            return;
        }
        // STATE_IDLE means nothing is prepared, so there is no playing item to insert after.
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listMusicData = musicLibrary.getMusicInListFolderOnMainThread(listPath);
                    MediaSourceManager manager = MediaSourceManager.getInstance();
                    int count = 0;
                    if (nonNull(mMediaController)) {
                        MediaMetadataCompat data = mMediaController.getMetadata();
                        int currentPosMedia = -1;
                        if (nonNull(data)) {
                            // The playing song is found by its session media id in the shared
                            // list. If no metadata exists or the id is not found, nothing is
                            // inserted and the toast reports 0.
                            currentPosMedia = manager.findIndexOfMediaInListMediaSource(data.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                        }
                        if (currentPosMedia != -1) {
                            int insertPos = currentPosMedia + 1;
                            int pos;
                            for (MediaDataInfo mediaDataInfoTemp : listMusicData) {
                                if (mediaDataInfoTemp == null) {
                                    continue;
                                }
                                pos = manager.findIndexOfMediaInListMediaSource(String.valueOf(mediaDataInfoTemp.getId()));
                                // An id not yet queued is inserted at insertPos in both the data
                                // list and the media source, keeping them aligned. Example: queue
                                // [A,B,C] playing B gives insertPos 2, and new X makes [A,B,X,C].
                                if (pos == -1) {
                                    //chua co trong danh sach
                                    MediaSource tempMediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaDataInfoTemp);
                                    try {
                                        manager.getListCurrentData().add(insertPos, mediaDataInfoTemp);
                                        manager.getCurrentMediaSource().addMediaSource(insertPos, tempMediaSource);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (currentPosMedia != pos) {
                                    // A queued song after the insert point is moved up: removing
                                    // it first does not shift insertPos. Example: [A,B,X,C,D] with
                                    // insertPos 3 and D at 4 becomes [A,B,X,D,C].
                                    if (pos > insertPos) {
                                        //xoa item khoi vi tri nay, add vo vi tri moi
                                        try {
                                            MediaSource tempMediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaDataInfoTemp);
                                            //xoa o vi tri hien tai
                                            manager.getListCurrentData().remove(pos);
                                            manager.getCurrentMediaSource().removeMediaSource(pos);
                                            //add o vi tri moi
                                            manager.getListCurrentData().add(insertPos, mediaDataInfoTemp);
                                            manager.getCurrentMediaSource().addMediaSource(insertPos, tempMediaSource);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (pos < insertPos) {
                                        //chuyen vi tri
                                        MediaSource tempMediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaDataInfoTemp);
                                        //xoa o vi tri hien tai
                                        manager.getListCurrentData().remove(pos);
                                        manager.getCurrentMediaSource().removeMediaSource(pos);
                                        //add o vi tri moi
                                        manager.getListCurrentData().add(insertPos - 1, mediaDataInfoTemp);
                                        manager.getCurrentMediaSource().addMediaSource(insertPos - 1, tempMediaSource);
                                    } else {
                                        //pos == insertPos
                                    }
                                }
                                // Every non-null song advances insertPos and count, including one
                                // already at the insert point or the playing song itself, so the
                                // toast counts songs handled, not only songs moved.
                                insertPos++;
                                count++;
                            }
                        }
                    }

                    try {
                        final int finalCount = count;
                        // The count is captured into a final local so the main-thread Runnable can
                        // read it.
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), String.format(Locale.getDefault(), "%d %s", finalCount, Utils.getString(MediaPlaybackService.this, R.string.song_add_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this))), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Reached when there is no player or it is idle; only a message is shown and nothing
            // is queued.
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Same insert-after-current method as preparePlayNextFolderMusic, but for a list already
     * loaded; the playlist and favorite paths call it on the main thread after loading their
     * songs.
     */
    public void preparePlayNextMusic(List<MediaDataInfo> listData) {
        if (listData == null || listData.isEmpty()) {
            return;
        }
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MediaSourceManager manager = MediaSourceManager.getInstance();
                    int count = 0;
                    if (nonNull(mMediaController)) {
                        MediaMetadataCompat data = mMediaController.getMetadata();
                        int currentPosMedia = -1;
                        if (nonNull(data)) {
                            currentPosMedia = manager.findIndexOfMediaInListMediaSource(data.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                        }
                        if (currentPosMedia != -1) {
                            int insertPos = currentPosMedia + 1;
                            int pos;
                            for (MediaDataInfo mediaDataInfoTemp : listData) {
                                if (mediaDataInfoTemp == null) {
                                    continue;
                                }
                                // Songs are matched by their id turned into a string, the same
                                // form the session uses as the media id; the reordering cases
                                // below keep the two lists aligned.
                                pos = manager.findIndexOfMediaInListMediaSource(String.valueOf(mediaDataInfoTemp.getId()));
                                if (pos == -1) {
                                    //chua co trong danh sach
                                    MediaSource tempMediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaDataInfoTemp);
                                    try {
                                        manager.getListCurrentData().add(insertPos, mediaDataInfoTemp);
                                        manager.getCurrentMediaSource().addMediaSource(insertPos, tempMediaSource);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (currentPosMedia != pos) {
                                    if (pos > insertPos) {
                                        //xoa item khoi vi tri nay, add vo vi tri moi
                                        try {
                                            MediaSource tempMediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaDataInfoTemp);
                                            //xoa o vi tri hien tai
                                            manager.getListCurrentData().remove(pos);
                                            manager.getCurrentMediaSource().removeMediaSource(pos);
                                            //add o vi tri moi
                                            manager.getListCurrentData().add(insertPos, mediaDataInfoTemp);
                                            manager.getCurrentMediaSource().addMediaSource(insertPos, tempMediaSource);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (pos < insertPos) {
                                        //chuyen vi tri
                                        MediaSource tempMediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaDataInfoTemp);
                                        //xoa o vi tri hien tai
                                        manager.getListCurrentData().remove(pos);
                                        manager.getCurrentMediaSource().removeMediaSource(pos);
                                        //add o vi tri moi
                                        manager.getListCurrentData().add(insertPos - 1, mediaDataInfoTemp);
                                        manager.getCurrentMediaSource().addMediaSource(insertPos - 1, tempMediaSource);
                                    } else {
                                        //pos == insertPos
                                    }
                                }
                                insertPos++;
                                count++;
                            }
                        }
                    }

                    try {
                        final int finalCount = count;
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), String.format(Locale.getDefault(), "%d %s", finalCount, Utils.getString(MediaPlaybackService.this, R.string.song_add_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this))), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void preparePlayNextPlayList(final int playListId) {
        // This gate is checked here and checked again inside preparePlayNextMusic on the main
        // thread, where the player may be read. The player state may change between the two checks.
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }

            // The playlist is loaded on networkIO and then passed back to the main thread.
            // preparePlayNextMusic checks the list and the player again and runs the insertion on
            // networkIO.
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listMusicData = musicLibrary.getListMusicInPlayListOnMainThread(playListId);
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            preparePlayNextMusic(listMusicData);
                        }
                    });
                }
            });
        } else {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Adds a playlist's songs to the end of the queue. It uses the same gates and thread hop as
     * preparePlayNextPlayList, but hands off to prepareAddMusicToQueue.
     */
    public void prepareAddPlayListToQueue(final int playListId) {
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }

            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    // A null or empty list is handled by the guard at the top of
                    // prepareAddMusicToQueue.
                    List<MediaDataInfo> listMusicData = musicLibrary.getListMusicInPlayListOnMainThread(playListId);
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            prepareAddMusicToQueue(listMusicData);
                        }
                    });
                }
            });
        } else {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Appends each song whose id is not yet queued to the end of both the data list and the media
     * source. Songs already queued, including the playing one, are skipped and not counted, so the
     * toast gives the number actually added.
     */
    public void prepareAddMusicToQueue(final List<MediaDataInfo> listMusicToAddToQueue) {
        if (listMusicToAddToQueue == null || listMusicToAddToQueue.isEmpty()) {
            return;
        }
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    int count = 0;
                    for (MediaDataInfo mediaDataInfo : listMusicToAddToQueue) {
                        if (mediaDataInfo != null) {
                            int i = MediaSourceManager.getInstance().findIndexOfMediaInListMediaSource(String.valueOf(mediaDataInfo.getId()));
                            if (i == -1) {
                                MediaSource mediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaDataInfo);
                                try {
                                    MediaSourceManager.getInstance().getListCurrentData().add(mediaDataInfo);
                                    // Appending to both at the end keeps index i the same song in
                                    // each; a failure between the two adds is only printed.
                                    MediaSourceManager.getInstance().getCurrentMediaSource().addMediaSource(mediaSource);
                                    count++;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    try {
                        final int finalCount = count;
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), String.format(Locale.getDefault(), "%d %s", finalCount, Utils.getString(MediaPlaybackService.this, R.string.song_add_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this))), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Folder version of prepareAddMusicToQueue: it loads the songs for every given path on
     * networkIO, then appends only ids not yet queued and counts only those added.
     */
    public void prepareAddFolderMusicToQueue(final List<String> listPath) {
        if (listPath == null || listPath.isEmpty()) {
            return;
        }
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }

            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listMusicData = musicLibrary.getMusicInListFolderOnMainThread(listPath);
                    int count = 0;
                    for (MediaDataInfo mediaData : listMusicData) {
                        if (mediaData != null) {
                            int i = MediaSourceManager.getInstance().findIndexOfMediaInListMediaSource(String.valueOf(mediaData.getId()));
                            if (i == -1) {
                                MediaSource mediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(MediaPlaybackService.this), mediaData);
                                try {
                                    MediaSourceManager.getInstance().getListCurrentData().add(mediaData);
                                    MediaSourceManager.getInstance().getCurrentMediaSource().addMediaSource(mediaSource);
                                    count++;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    try {
                        final int finalCount = count;
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), String.format(Locale.getDefault(), "%d %s", finalCount, Utils.getString(MediaPlaybackService.this, R.string.song_add_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this))), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Adds the favorite songs to the end of the queue through prepareAddMusicToQueue, after the
     * same idle and empty-queue checks.
     */
    public void prepareAddFavoriteToQueue() {
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }

            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listMusicData = musicLibrary.getListMusicInFavoriteOnMainThread();
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            prepareAddMusicToQueue(listMusicData);
                        }
                    });
                }
            });
        } else {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Puts the favorite songs right after the playing one through preparePlayNextMusic, after the
     * same checks.
     */
    public void preparePlayNextFavorite() {
        if (nonNull(mExoPlayer) && mExoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (MediaSourceManager.getInstance().getListCurrentData() == null || MediaSourceManager.getInstance().getListCurrentData().isEmpty()) {
                return;
            }

            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listMusicData = musicLibrary.getListMusicInFavoriteOnMainThread();
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            preparePlayNextMusic(listMusicData);
                        }
                    });
                }
            });
        } else {
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MediaPlaybackService.this, Utils.getString(MediaPlaybackService.this, R.string.can_not_add_song_to_queue, LanguageUtils.getCurrentLanguageLocal(MediaPlaybackService.this)), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Replaces the whole queue with the playlist's songs and asks the session to play it shuffled,
     * using media id "-1" with extras for repeat mode 0 and shuffle mode 1. Unlike the add and
     * play-next methods it runs even when the player is idle, and an empty playlist does nothing.
     */
    public void prepareShufflePlayList(final int playListId) {
        if (nonNull(mMediaController) && nonNull(mMediaController.getTransportControls())) {
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listMusicData = musicLibrary.getListMusicInPlayListOnMainThread(playListId);
                    if (listMusicData != null && !listMusicData.isEmpty()) {
                        //cache list music data
                        MediaSourceManager.getInstance().setListCurrentData(listMusicData);
                        Bundle extras = new Bundle();
                        extras.putInt("extra_repeat_mode", 0);
                        extras.putInt("extra_shuffle_mode", 1);
                        mMediaController.getTransportControls().playFromMediaId("-1", extras);
                    }
                }
            });
        }
    }

    /**
     * Same replace-and-shuffle flow as prepareShufflePlayList, taking its songs from the favorites
     * list.
     */
    public void prepareShuffleFavorite() {
        if (nonNull(mMediaController) && nonNull(mMediaController.getTransportControls())) {
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listMusicData = musicLibrary.getListMusicInFavoriteOnMainThread();
                    if (listMusicData != null && !listMusicData.isEmpty()) {
                        //cache list music data
                        MediaSourceManager.getInstance().setListCurrentData(listMusicData);
                        Bundle extras = new Bundle();
                        extras.putInt("extra_repeat_mode", 0);
                        extras.putInt("extra_shuffle_mode", 1);
                        mMediaController.getTransportControls().playFromMediaId("-1", extras);
                    }
                }
            });
        }
    }

    /**
     * Same replace-and-shuffle flow, using the songs of a single folder. A null or empty path,
     * including the null given when the extra is missing, returns before any work is scheduled.
     */
    public void prepareShuffleAllFolderMusic(String folderPath) {
        Log.i(LOG_TAG, "prepareShuffleAllFolderMusic: folder path = " + folderPath);
        if (TextUtils.isEmpty(folderPath)) {
            return;
        }
        if (nonNull(mMediaController) && nonNull(mMediaController.getTransportControls())) {
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    MusicLibrary musicLibrary = InjectorUtils.provideMusicLibrary(MediaPlaybackService.this);
                    List<MediaDataInfo> listData = musicLibrary.getMusicInFolderOnMainThread(folderPath);
                    if (listData != null && !listData.isEmpty()) {
                        //cache list music data
                        MediaSourceManager.getInstance().setListCurrentData(listData);
                        Bundle extras = new Bundle();
                        extras.putInt("extra_repeat_mode", 0);
                        extras.putInt("extra_shuffle_mode", 1);
                        mMediaController.getTransportControls().playFromMediaId("-1", extras);
                    }
                }
            });
        }
    }
}
