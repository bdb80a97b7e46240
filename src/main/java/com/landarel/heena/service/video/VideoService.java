/*
 * Plays videos through an ExoPlayer hosted in an Android service. When background play is on, a
 * media notification keeps the service in the foreground. Equalizer, bass boost and virtualizer
 * effects are attached to the player's audio session and rebuilt whenever that session or the
 * saved settings change. Commands arrive as integer action codes in start intents, as EventBus
 * messages handled on the main thread, as local broadcasts, and as notification button actions.
 * These paths end in calls on the shared player, on VideoPlayerConnector, or on the playlist held
 * by VideoSourceManager, whose data list and concatenated media source are edited at the same
 * index. A countdown timer reports to a client Messenger and can stop the service when it
 * finishes.
 */
package com.landarel.heena.service.video;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.broadcastreceiver.NotificationVideoActionReceiver;
import com.landarel.heena.data.model.EqualizerModel;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.eventbus.DataForPopupVideoHolder;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.MessageRequestDataForPopupVideo;
import com.landarel.heena.eventbus.MessageRequestDeleteVideoFromQueue;
import com.landarel.heena.eventbus.MessageRequestPlayVideo;
import com.landarel.heena.eventbus.MessageRequestStopVideo;
import com.landarel.heena.eventbus.MessageRequestVideoRepeatMode;
import com.landarel.heena.eventbus.MessageRequestVideoSessionId;
import com.landarel.heena.eventbus.MessageVideoPause;
import com.landarel.heena.eventbus.MessageVideoPlay;
import com.landarel.heena.eventbus.MessageVideoPlayPause;
import com.landarel.heena.eventbus.MessageVideoRequestPlayer;
import com.landarel.heena.eventbus.RequestVideoPlaybackStateAndDataMessage;
import com.landarel.heena.eventbus.VideoMetadataHolder;
import com.landarel.heena.eventbus.VideoPlaybackStateHolder;
import com.landarel.heena.service.media.AudioFocusManager;
import com.landarel.heena.service.notification.MediaNotificationManager;
import com.landarel.heena.ui.activity.videoplayer.TimerManager;
import com.landarel.heena.ui.activity.videoplayer.VideoPlayerConnector;
import com.landarel.heena.utilities.CountDownTimerManager;
import com.landarel.heena.utilities.LanguageUtils;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.SubtitleUtils;
import com.landarel.heena.utilities.Utils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultLoadControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Implements the notification action listener so notification button presses reach
 * onNotificationVideoAction.
 */
public class VideoService extends Service implements NotificationVideoActionReceiver.OnNotificationVideoActionListener {
    public static final String TAG = "VideoService";

    /**
     * Integer command code read by onStartCommand. A missing extra reads as -1, which falls to the
     * default branch and does nothing. onBind and onRebind also check it for code 4 to pick up the
     * timer Messenger.
     */
    public static final String EXT_ACTION = "ext_action";
    public static final String EXT_VIDEO_PATH = "ext_video_path";
    public static final String EXT_VIDEO_ID = "ext_video_id";
    public static final String EXT_SUBTITLE_PATH = "ext_subtitle_path";
    public static final String EXT_REPEAT_MODE = "ext_repeat_mode";
    public static final String EXT_TIMER = "ext_timer";
    public static final String EXT_POSITION = "ext_position";
    public static final String EXT_IS_PAUSE_TIMER_WHEN_VIDEO_PAUSE = "ext_is_pause_timer_when_video_pause";
    public static final String EXT_IS_REPLACE_TIMER = "ext_is_replace_timer";
    /**
     * Key for a Messenger parcelable, read by onBind, onRebind and start action 4. Timer updates
     * are sent back through it.
     */
    public static final String EXT_TIMER_HANDLER = "ext_timer_handler";
    public static final String EXT_PLAY_WHEN_READY = "ext_play_when_ready";
    public static final String EXT_IS_MUTE = "ext_is_mute";
    /**
     * Holds the same text as the literal "ext_video_speed" used directly in onStartCommand and
     * playVideoByPath. Changing the constant alone would split the key between writer and reader.
     */
    public static final String EXT_VIDEO_SPEED = "ext_video_speed";

    /**
     * Built in onCreate and shared with the binder, the EventBus holders and the connector.
     * onDestroy stops and releases it.
     */
    public ExoPlayer mExoPlayer;
    /**
     * Listens only for audio session changes, which rebuild the audio effects.
     */
    protected VideoAnalyticListener mVideoAnalyticListener;
    /**
     * Tracks the window index and rescales a pause-with-video timer when the timeline changes or a
     * seek happens.
     */
    protected EventListener mEventListener;
    protected TrackSelector mTrackSelector;
    protected LoadControl mLoadControl;
    /**
     * Wraps the same player and handles play, pause, skip, speed and mute. It also reports
     * metadata and playback state back to this service through listeners.
     */
    public VideoPlayerConnector mVideoPlayerConnector;

    /**
     * Audio effects bound to mAudioSessionId. They are null when effects are disabled or have been
     * released.
     */
    protected Equalizer mEqualizer;
    protected BassBoost mBassBoost;
    protected Virtualizer mVirtualizer;

    /**
     * Rebuilds the audio effects when another component broadcasts that equalizer settings
     * changed.
     */
    protected EqualizerBroadcastReceiver mEqualizerBroadcastReceiver;

    protected com.landarel.heena.eventbus.VideoPlayerHolder mVideoPlayerHolder;

    /**
     * Never assigned in the shown code. onDestroy only abandons focus when it is non-null.
     */
    protected AudioFocusManager mAudioFocusManager;

    private AudioAttributes mAudioAttributes;

    /**
     * Holds -1 until onCreate reads the player's session id. onAudioSessionIdChanged replaces it,
     * and every equalizer rebuild and session-id reply reads it.
     */
    protected int mAudioSessionId;

    protected OnVideoRepeatShuffleListener mOnVideoRepeatShuffleListener;

    /**
     * Decides whether updateNotification must promote the service with startForeground or can just
     * re-post the notification. It is set in bringServiceToForeground and cleared in
     * bringServiceToBackground.
     */
    protected boolean isForeGroundService = false;
    protected NotificationVideoActionReceiver mNotificationVideoActionReceiver;
    protected MediaNotificationManager mMediaNotificationManager;
    protected NotificationManager mNotificationManager;
    protected MediaMetadataCallback mMediaMetadataCallback;

    protected EditVideoBroadcastReceiver mEditVideoBroadcastReceiver;

    /**
     * Records which video mSubtitlePath belongs to. Both are set together, only after a subtitle
     * merge succeeds, and both go out in the popup data.
     */
    protected String mVideoPathHasSubtitle;

    protected boolean isPreparing = false;
    protected String mSubtitlePath;

    /**
     * Created lazily by startTimer the first time a positive duration is requested, then reused
     * for later timers.
     */
    public TimerManager mTimerManager;
    protected OnTimerChangedCallback mOnTimerChangedCallback;
    /**
     * Messenger supplied by a bound client. It is null after onUnbind, and sendData skips sending
     * while it is null.
     */
    public Messenger mTimerHandler;


    /**
     * Builds the audio attributes once so onCreate can hand them to the player with focus handling
     * enabled. It also marks the session id as unknown until the player exists.
     */
    public VideoService() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setContentType(2);
        builder.setUsage(1);
        mAudioAttributes = builder.build();

        mAudioSessionId = -1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind: ");
        // Action 4 on the bind intent lets a binding client hand over its timer Messenger at bind
        // time, as start action 4 does.
        if(intent != null && intent.getIntExtra(EXT_ACTION, -1) == 4) {
            mTimerHandler = intent.getParcelableExtra(EXT_TIMER_HANDLER);
        }
        // A new binder wraps the player on each bind. onCreate always runs before onBind, so the
        // player already exists here.
        return new VideoServiceBinder(mExoPlayer);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind: ");
        // Dropping the Messenger stops timer messages from going to a client that has gone away.
        mTimerHandler = null;
        // Returning true asks the system to call onRebind on later binds. onRebind is where the
        // Messenger is picked up again.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.i(TAG, "onRebind: ");
        // Same Messenger pickup as onBind, for clients that bind again after an unbind.
        if(intent != null && intent.getIntExtra(EXT_ACTION, -1) == 4) {
            mTimerHandler = intent.getParcelableExtra(EXT_TIMER_HANDLER);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        mTrackSelector = new DefaultTrackSelector();
        mLoadControl = new DefaultLoadControl();
        // The player is built with the explicitly created selector and load control, so both
        // fields refer to the instances it actually uses.
        mExoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(mTrackSelector).setLoadControl(mLoadControl).build();
        mEventListener = new EventListener();
        mExoPlayer.addListener(mEventListener);
        mVideoAnalyticListener = new VideoAnalyticListener();
        ((SimpleExoPlayer) mExoPlayer).addAnalyticsListener(mVideoAnalyticListener);
        mAudioSessionId = ((SimpleExoPlayer) mExoPlayer).getAudioSessionId();
        // Attaches the effects to the player's first audio session. Later session changes are
        // handled by VideoAnalyticListener.onAudioSessionIdChanged.
        setUpEqualizer(mAudioSessionId);

        mVideoPlayerHolder = new com.landarel.heena.eventbus.VideoPlayerHolder(mExoPlayer);
        mVideoPlayerHolder.setExoPlayer(mExoPlayer);

        mMediaMetadataCallback = new MediaMetadataCallback();
        mOnVideoRepeatShuffleListener = new OnVideoRepeatShuffleListener();

        // The connector drives the same player. Its metadata listener keeps the notification and
        // EventBus subscribers in step, and its repeat/shuffle listener forwards mode changes.
        mVideoPlayerConnector = new VideoPlayerConnector();
        mVideoPlayerConnector.setExoPlayer(mExoPlayer);
        mVideoPlayerConnector.addOnVideoMetadataListeners(mMediaMetadataCallback);
        mVideoPlayerConnector.addOnVideoRepeatShuffleChangedListener(mOnVideoRepeatShuffleListener);

        mMediaNotificationManager = new MediaNotificationManager(this);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Applies the saved repeat preference before any media is loaded, so the first playlist
        // already loops as chosen.
        setRepeatMode(SettingsHelper.getVideoRepeatMode());

        // Let the player handle audio focus requests
        ((SimpleExoPlayer) mExoPlayer).setAudioAttributes(mAudioAttributes, true);

        mEqualizerBroadcastReceiver = new EqualizerBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.heena.broadcast_action.video_equalizer");
        // Registered on the application context's LocalBroadcastManager. onDestroy unregisters it
        // from the same instance.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mEqualizerBroadcastReceiver, intentFilter);


        mEditVideoBroadcastReceiver = new EditVideoBroadcastReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.landarel.heena.broadcast_action.delete_current_video");
        intentFilter2.addAction("com.landarel.heena.broadcast_action.list_video_deleted");
        // One receiver serves both the single-video delete and the list-deleted actions and
        // branches on the action string.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mEditVideoBroadcastReceiver, intentFilter2);

        mNotificationVideoActionReceiver = new NotificationVideoActionReceiver(this);
        mNotificationVideoActionReceiver.setOnNotificationVideoActionListener(this);
        // Registering here, paired with unregister in onDestroy, keeps notification buttons wired
        // only while the service lives.
        mNotificationVideoActionReceiver.register();

        // Publishes the player to current subscribers. A component that subscribes later can ask
        // again with MessageVideoRequestPlayer, which onRequestVideoPlayer answers the same way.
        EventBus.getDefault().post(new com.landarel.heena.eventbus.VideoPlayerHolder(mExoPlayer));
        // Registration comes last, so the service does not receive EventBus requests before its
        // player, connector and receivers exist.
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        // A sticky restart can deliver a null intent. In that case nothing runs and the service
        // just stays alive.
        if(intent != null) {
            // The switch handles codes 0 to 8. Any other value, including -1 for a missing extra,
            // only logs.
            int action = intent.getIntExtra(VideoService.EXT_ACTION, -1);
            switch (action) {
                //START MEDIA
                // play by video id
                case 1: {
                    Log.i(TAG, "onStartCommand: ACTION_PLAY_VIDEO_ID");
                    int videoId = intent.getIntExtra(VideoService.EXT_VIDEO_ID, -1);
                    long position = intent.getLongExtra(VideoService.EXT_POSITION, 0);
                    boolean isPlayWhenReady = intent.getBooleanExtra(VideoService.EXT_PLAY_WHEN_READY, true);

                    // When the same id is already loaded and ready, the live position wins over
                    // the requested one, so a repeated request continues instead of restarting.
                    // For example, id 12 playing at 45000 ms with a request for position 0 seeks
                    // to 45000. A result of 0 means no match, so the requested position is kept.
                    long currentDuration = getCurrentDurationIfNeedById(String.valueOf(videoId));
                    if (currentDuration != 0) {
                        position = currentDuration;
                    }

                    Bundle extras = new Bundle();
                    extras.putLong(EXT_POSITION, position);
                    extras.putBoolean(EXT_PLAY_WHEN_READY, isPlayWhenReady);
                    // Bundles the values because playVideoById reads position and play-when-ready
                    // from extras with its own defaults.
                    playVideoById(videoId, extras);
                    break;
                }

                // play by video path
                case 7: {
                    Log.i(TAG, "onStartCommand: ACTION_PLAY_VIDEO_ID");
                    String videoPath = intent.getStringExtra(VideoService.EXT_VIDEO_PATH);
                    long position = intent.getLongExtra(VideoService.EXT_POSITION, 0);
                    boolean isPlayWhenReady = intent.getBooleanExtra(VideoService.EXT_PLAY_WHEN_READY, true);
                    boolean isMute = intent.getBooleanExtra(EXT_IS_MUTE, false);
                    float speed = intent.getFloatExtra("ext_video_speed", 1f);

                    // Same resume rule as action 1, but matched on the media URI instead of the
                    // media id.
                    long currentDuration = getCurrentDurationIfNeedByPath(videoPath);
                    if (currentDuration != 0) {
                        position = currentDuration;
                    }

                    Bundle extras = new Bundle();
                    extras.putLong(EXT_POSITION, position);
                    extras.putBoolean(EXT_PLAY_WHEN_READY, isPlayWhenReady);
                    extras.putBoolean(EXT_IS_MUTE, isMute);
                    extras.putFloat("ext_video_speed", speed);
                    // Mute and speed travel only on this path-based route. playVideoById ignores
                    // them.
                    playVideoByPath(videoPath, extras);
                    break;
                }

                //NOTIFICATION

                case 0: {
                    Log.i(TAG, "onStartCommand: ACTION_START_STOP_FOREGROUND");
                    // With background play off, the service leaves the foreground and the
                    // notification is removed. With it on, a notification is built from the
                    // connector's current metadata and the service is promoted.
                    if (!SettingsHelper.getBackgroundPlay()) {
                        bringServiceToBackground();
                    } else {
                        if (mVideoPlayerConnector != null && mMediaNotificationManager != null) {
                            Notification notification = mMediaNotificationManager.buildVideoNotification(mVideoPlayerConnector.getCurrentMediaMetaData(), mExoPlayer);
                            bringServiceToForeground(notification);
                        }
                    }
                    break;
                }

                //TIMER

                case 3: {
                    long timer = intent.getLongExtra(EXT_TIMER, 0);
                    boolean isPauseTimerWhenVideoPause = intent.getBooleanExtra(EXT_IS_PAUSE_TIMER_WHEN_VIDEO_PAUSE, false);
                    boolean isReplaceTimer = intent.getBooleanExtra(EXT_IS_REPLACE_TIMER, false);

                    // The three extras default to 0 and false. A zero timer is then ignored by
                    // startTimer, and a running timer is kept unless the replace flag is true.
                    startTimer(timer, isPauseTimerWhenVideoPause, isReplaceTimer);
                    break;
                }

                case 5: {
                    stopTimer();
                    break;
                }

                case 4: {
                    // Sets or replaces the Messenger directly from the start intent, without
                    // binding.
                    mTimerHandler = intent.getParcelableExtra(EXT_TIMER_HANDLER);
                    break;
                }

                //ANOTHER
                case 2: {
                    int repeatMode = intent.getIntExtra(EXT_REPEAT_MODE, -1);
                    // A missing extra gives -1, which matches no case in setRepeatMode, so the
                    // player stays as it is.
                    setRepeatMode(repeatMode);
                    break;
                }

                case 6: {
                    // Re-reads equalizer settings and rebuilds the effects on the current session.
                    setUpEqualizer(mAudioSessionId);
                    break;
                }

                case 8: {
                    String subtitlePath = intent.getStringExtra(EXT_SUBTITLE_PATH);
                    // Adds a subtitle track to the video currently playing, if the path ends in
                    // .srt.
                    buildMediaSourceWithSubtitle(subtitlePath);
                    break;
                }

                default: {
                    Log.i(TAG, "onStartCommand: NO ACTION");
                    break;
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is why a
        // null intent is handled above.
        return START_STICKY;
    }

    /**
     * Starts a countdown for a positive duration in milliseconds and ignores zero or negative
     * values. A timer that is already running is kept unless isReplaceTimer is true. In
     * pause-with-video mode, the timer is paused at once if the player is not set to play, so the
     * countdown only advances during playback. The start value is then sent to the client.
     */
    private void startTimer(long timer, boolean isPauseTimerWhenVideoPause, boolean isReplaceTimer) {
        Log.i(TAG, "startTimer: " + timer);
        if (timer > 0) {
            if(mTimerManager == null) {
                mTimerManager = new TimerManager();
                if (mOnTimerChangedCallback == null) {
                    mOnTimerChangedCallback = new OnTimerChangedCallback();
                }
                // The callback is reused across TimerManager instances, so a single sendData path
                // feeds the client Messenger.
                mTimerManager.setOnTimerChangeListener(mOnTimerChangedCallback);
            } else if (mTimerManager.isProcessing() && !isReplaceTimer) {
                // keep the running timer unless asked to replace it
                return;
            }

            mTimerManager.startTimer(timer, isPauseTimerWhenVideoPause);
            if (mTimerManager != null && mTimerManager.isPauseWhenVideoPause()) {
                if(mVideoPlayerConnector != null) {
                    //is not playing
                    if(!mVideoPlayerConnector.getPlayWhenReady()) {
                        mTimerManager.pauseTimer();
                    }
                }
            }

            if(mOnTimerChangedCallback != null) {
                // Sends the full starting duration right away, so the client shows it before the
                // first tick arrives.
                mOnTimerChangedCallback.sendData(timer);
            }
        }
    }

    /**
     * Same as the private overload except that it always restarts a running timer. EventListener
     * uses it to set the remaining time to the end of the current video after a timeline change or
     * a seek.
     */
    public void startTimer(long timer, boolean isPauseTimerWhenVideoPause) {
        Log.i(TAG, "startTimer: " + timer);
        if (timer > 0) {
           if(mTimerManager == null) {
               mTimerManager = new TimerManager();
               if (mOnTimerChangedCallback == null) {
                   mOnTimerChangedCallback = new OnTimerChangedCallback();
               }
               mTimerManager.setOnTimerChangeListener(mOnTimerChangedCallback);
           }

            mTimerManager.startTimer(timer, isPauseTimerWhenVideoPause);
            if (mTimerManager != null && mTimerManager.isPauseWhenVideoPause()) {
                if(mVideoPlayerConnector != null) {
                    //is not playing
                    if(!mVideoPlayerConnector.getPlayWhenReady()) {
                        mTimerManager.pauseTimer();
                    }
                }
            }

            if(mOnTimerChangedCallback != null) {
                mOnTimerChangedCallback.sendData(timer);
            }
        }
    }

    /**
     * Stops a timer if one exists and sends -2 to the client. onFinish sends -1, so a client can
     * tell a manual stop from a timer that ran out.
     */
    private void stopTimer() {
        if(mTimerManager != null) {
            mTimerManager.stopTimer();
            if(mOnTimerChangedCallback != null) {
                mOnTimerChangedCallback.sendData(-2);
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        // Saves a running timer's state before teardown. A pause-with-video timer is stored as -1.
        // Any other timer stores its remaining milliseconds together with its flag, which is
        // always false in that branch.
        if(mTimerManager != null && mTimerManager.isProcessing()) {
            if(mTimerManager.isPauseWhenVideoPause()) {
                SettingsHelper.setTimerScheduleVideo(-1);
            } else {
                SettingsHelper.setTimerScheduleVideo(mTimerManager.getTimeLeftInMillis());
                SettingsHelper.setTimerScheduleVideoPauseWhenVideoPause(mTimerManager.isPauseWhenVideoPause());
            }
        }

        if (mExoPlayer != null) {
            // Stop comes before release, and release follows the timer persist above because
            // reading the timer does not need the player.
            mExoPlayer.stop();
            mExoPlayer.release();
        }

        if(mVideoPlayerConnector != null) {
            // Detaches the metadata callback, so connector events during teardown no longer
            // refresh the notification or post holders.
            mVideoPlayerConnector.removeOnVideoMetadataListener(mMediaMetadataCallback);
        }

        // Stopping before release sends the -2 stop message to any client that is still attached.
        stopTimer();
        if(mTimerManager != null) {
            mTimerManager.release();
        }

        // Effects hold native audio resources tied to the player's session, so they are released
        // together with the player.
        releaseEqualizer();

        if(mAudioFocusManager != null) {
            mAudioFocusManager.abandonAudioFocus();
        }


        // Each unregister call matches a registration made in onCreate on the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mEqualizerBroadcastReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mEditVideoBroadcastReceiver);
        if (mNotificationVideoActionReceiver != null) {
            // Clearing the listener before unregistering means no late notification action can
            // call back into a destroyed service.
            mNotificationVideoActionReceiver.setOnNotificationVideoActionListener(null);
            mNotificationVideoActionReceiver.unregister();
        }

        // Unregistering from EventBus is required because subscriber registration holds a
        // reference to this service.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Does nothing for a null notification. Otherwise it makes the service a started service
     * through startForegroundService, so it survives clients unbinding, then promotes it with id
     * 300. updateNotification re-posts under the same id, so updates replace this notification
     * instead of adding new ones.
     */
    public void bringServiceToForeground(Notification notification) {
        if (notification == null) { return; }
        androidx.core.content.ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), VideoService.class));
        startForeground(300, notification);
        isForeGroundService = true;
    }

    private void bringServiceToBackground() {
        // Passing true also removes the notification shown under id 300.
        stopForeground(true);
        isForeGroundService = false;
    }

    /**
     * Returns the live position only when the player is in STATE_READY and the current metadata's
     * media URI equals the given path. In every other case it returns 0, including an empty path
     * or missing metadata. Callers treat 0 as "use the requested position".
     */
    private long getCurrentDurationIfNeedByPath(String currentVideoPath) {
        if (mExoPlayer != null && mExoPlayer.getPlaybackState() == Player.STATE_READY && mVideoPlayerConnector != null) {
            MediaMetadataCompat currentMediaMetadata = mVideoPlayerConnector.getCurrentMediaMetaData();
            if (currentMediaMetadata != null && !TextUtils.isEmpty(currentVideoPath)) {
                String videoPathCurrent = currentMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
                if (currentVideoPath.equals(videoPathCurrent)) {
                    return mExoPlayer.getCurrentPosition();
                }
            }
        }
        return 0;
    }

    /**
     * Same rule as the path version, compared against METADATA_KEY_MEDIA_ID. Callers pass the int
     * id converted to a string, so "12" matches only an id stored as exactly "12".
     */
    private long getCurrentDurationIfNeedById(String videoId) {
        if (mExoPlayer != null && mExoPlayer.getPlaybackState() == Player.STATE_READY && mVideoPlayerConnector != null) {
            MediaMetadataCompat currentMediaMetadata = mVideoPlayerConnector.getCurrentMediaMetaData();
            if (currentMediaMetadata != null && !TextUtils.isEmpty(videoId)) {
                String videoIdCurrent = currentMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                if (videoId.equals(videoIdCurrent)) {
                    return mExoPlayer.getCurrentPosition();
                }
            }
        }
        return 0;
    }

    /**
     * Adds a subtitle track to the video currently playing. It runs only for a non-empty path
     * whose extension equals ".srt" and only when the player has a non-empty timeline. The current
     * item's source is wrapped with the subtitle source in a MergingMediaSource and swapped into
     * the playlist at the same index. The player is then re-prepared and returned to the same item
     * and position.
     */
    private void buildMediaSourceWithSubtitle(String subtitlePath) {
        if (!TextUtils.isEmpty(subtitlePath)) {
            String extension = Utils.getExtension(subtitlePath);
            if (!TextUtils.isEmpty(extension) && ".srt".equals(extension)) {
                if (mExoPlayer != null && mExoPlayer.getCurrentTimeline() != null && !mExoPlayer.getCurrentTimeline().isEmpty()) {
                    // The position is captured before re-preparing, because prepare resets
                    // playback and the seek below needs the old position.
                    long currentPosition = mExoPlayer.getCurrentPosition();

                    mExoPlayer.getCurrentWindowIndex();
                    if (mVideoPlayerConnector != null) {
                        MediaMetadataCompat mediaMetadata = mVideoPlayerConnector.getCurrentMediaMetaData();
                        if (mediaMetadata != null) {
                            String videoPath = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
                            // The current item's index is found by its media URI, so this position
                            // in the concatenation is the one replaced.
                            int index = VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(videoPath);
                            Uri uri = null;
                            try {
                                uri = Uri.parse(subtitlePath);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                MediaSource videoSource = VideoSourceManager.getInstance().getCurrentMediaSource().getMediaSource(index);
                                MediaSource subtitleSource = SubtitleUtils.buildSubtitleSource(this, uri);
                                if (videoSource != null && subtitleSource != null) {
                                    MergingMediaSource mergedMediaSource = new MergingMediaSource(videoSource, subtitleSource);
                                    // Removing and then adding at the same index keeps every other
                                    // item's position in the concatenation unchanged.
                                    VideoSourceManager.getInstance().getCurrentMediaSource().removeMediaSource(index);
                                    VideoSourceManager.getInstance().getCurrentMediaSource().addMediaSource(index, mergedMediaSource);
                                    //cập nhật subtitle
                                    VideoSourceManager.getInstance().getListCurrentData().get(index).setSubtitle(subtitlePath);
                                    // Re-preparing the whole concatenation and seeking to the
                                    // saved index and position resumes where playback was, now
                                    // with the subtitle track.
                                    mExoPlayer.prepare(VideoSourceManager.getInstance().getCurrentMediaSource());
                                    mExoPlayer.seekTo(index, currentPosition);
                                    mExoPlayer.setPlayWhenReady(true);
                                    // These two fields are set only after the merge succeeds, and
                                    // onRequestDataForPopupVideo reports them.
                                    mSubtitlePath = subtitlePath;
                                    mVideoPathHasSubtitle = videoPath;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a PlaybackStateCompat repeat mode onto two player calls. REPEAT_MODE_ONE is expressed
     * as setShuffleModeEnabled(true) with player repeat mode 0, not player mode 1, and every other
     * mode clears setShuffleModeEnabled. Unknown values, including -1 from a missing extra, leave
     * the player unchanged.
     */
    private void setRepeatMode(int repeatMode) {
        // Without a player nothing is applied.
        if(mExoPlayer != null) {
            switch (repeatMode) {
                case PlaybackStateCompat.REPEAT_MODE_NONE: {
                    mExoPlayer.setShuffleModeEnabled(false);
                    mExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
                    break;
                }

                case PlaybackStateCompat.REPEAT_MODE_ONE: {
                    mExoPlayer.setShuffleModeEnabled(true);
                    mExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
                    break;
                }

                // PlaybackStateCompat REPEAT_MODE_ALL is passed to the player as REPEAT_MODE_ONE,
                // and REPEAT_MODE_GROUP as player REPEAT_MODE_ALL.
                case PlaybackStateCompat.REPEAT_MODE_ALL: {
                    mExoPlayer.setShuffleModeEnabled(false);
                    mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                    break;
                }

                case PlaybackStateCompat.REPEAT_MODE_GROUP: {
                    mExoPlayer.setShuffleModeEnabled(false);
                    mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    break;
                }
            }
        }
    }

    /**
     * Loads or reuses the playlist and moves to the video with the given id. Extras supply the
     * start position, default 0, and play-when-ready, default true. A null bundle uses both
     * defaults. The two branches differ in when the playlist is rebuilt: with background play only
     * when VideoSourceManager offers a list, and without it whenever the full list exists.
     */
    private void playVideoById(int videoId, Bundle extras) {
        if (mExoPlayer != null) {
            long position = 0;
            boolean isPlayWhenReady = true;

            if(extras != null) {
                position = extras.getLong(EXT_POSITION);
                isPlayWhenReady = extras.getBoolean(EXT_PLAY_WHEN_READY, true);
            }

            if(SettingsHelper.getBackgroundPlay()) {
                // A non-null result means a new list must be loaded. Null means the loaded
                // playlist can be kept.
                List<MediaDataInfo> dataList = VideoSourceManager.getInstance().getListCurrentDataIfNotHandled();

                // An idle player has nothing loaded, so the full current list is used even though
                // no new list was offered.
                if (mExoPlayer.getPlaybackState() == Player.STATE_IDLE && dataList == null) {
                    dataList = VideoSourceManager.getInstance().getListCurrentData();
                }

                boolean isNeedReSeek = false;
                int index;

                if (dataList != null) {
                    // After a re-prepare the player starts at the default position, so even the
                    // same window index needs an explicit seek.
                    isNeedReSeek = true;

                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    for (MediaDataInfo info : dataList) {
                        // Null entries are skipped, and an entry whose video source is null adds
                        // nothing. A subtitle is merged only when both sources exist.
                        if (info != null) {
                            MediaSource videoSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(this), info);

                            Uri uri = null;
                            try {
                                uri = Uri.parse(info.getSubtitle());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            MediaSource subtitleSource = SubtitleUtils.buildSubtitleSource(this, uri);

                            if (videoSource != null && subtitleSource != null) {
                                MergingMediaSource mergedMediaSource = new MergingMediaSource(videoSource, subtitleSource);
                                concatenatingMediaSource.addMediaSource(mergedMediaSource);
                            } else {
                                if (videoSource != null) {
                                    concatenatingMediaSource.addMediaSource(videoSource);
                                }
                            }
                        }
                    }
                    // The new concatenation is stored before preparing, so index lookups and later
                    // edits work on the source the player is actually using.
                    VideoSourceManager.getInstance().setCurrentMediaSource(concatenatingMediaSource);
                    // Stopping first clears the old source before the new concatenation is
                    // prepared.
                    mExoPlayer.stop();
                    mExoPlayer.prepare(concatenatingMediaSource);
                }

                // A lookup result of -1 is clamped to 0, so an unknown id plays the first item. If
                // the index is past the timeline's window count it also falls back to 0. For
                // example, index 5 with 3 windows seeks to window 0.
                index = Math.max(0, VideoSourceManager.getInstance().findIndexOfMediaInListMediaSource(String.valueOf(videoId)));
                Timeline timeline = mExoPlayer.getCurrentTimeline();
                if (index != mExoPlayer.getCurrentWindowIndex()) {
                    if(timeline != null && !timeline.isEmpty()  && index >= timeline.getWindowCount()) {
                        index = 0;
                    }
                    mExoPlayer.seekTo(index, position);
                } else {
                    // When nothing was reloaded and the requested video is already current, no
                    // seek is made, so playback continues where it is.
                    if(isNeedReSeek) {
                        mExoPlayer.seekTo(position);
                    }
                }
                // Play-when-ready is set on the player directly here. playVideoByPath goes through
                // the connector instead.
                mExoPlayer.setPlayWhenReady(isPlayWhenReady);

            } else {
                // Without background play, the playlist is rebuilt from the full current list on
                // every call, and nothing happens when that list is null.
                ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                List<MediaDataInfo> dataList = VideoSourceManager.getInstance().getListCurrentData();
                if (dataList != null) {
                    for (MediaDataInfo info : dataList) {
                        if (info != null) {
                            MediaSource videoSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(this), info);

                            Uri uri = null;
                            try {
                                uri = Uri.parse(info.getSubtitle());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            MediaSource subtitleSource = SubtitleUtils.buildSubtitleSource(this, uri);

                            if (videoSource != null && subtitleSource != null) {
                                MergingMediaSource mergedMediaSource = new MergingMediaSource(videoSource, subtitleSource);
                                concatenatingMediaSource.addMediaSource(mergedMediaSource);
                            } else {
                                if (videoSource != null) {
                                    concatenatingMediaSource.addMediaSource(videoSource);
                                }
                            }
                        }
                    }
                    VideoSourceManager.getInstance().setCurrentMediaSource(concatenatingMediaSource);
                    mExoPlayer.stop();
                    mExoPlayer.prepare(concatenatingMediaSource);

                    int index = Math.max(0, VideoSourceManager.getInstance().findIndexOfMediaInListMediaSource(String.valueOf(videoId)));
                    Timeline timeline = mExoPlayer.getCurrentTimeline();
                    if (index != mExoPlayer.getCurrentWindowIndex()) {
                        if(timeline != null && !timeline.isEmpty()  && index >= timeline.getWindowCount()) {
                            index = 0;
                        }
                        mExoPlayer.seekTo(index, position);
                    } else {
                        // Because the source was always re-prepared in this branch, the same
                        // window still gets a seek to the requested position.
                        mExoPlayer.seekTo(position);
                    }

                    mExoPlayer.setPlayWhenReady(isPlayWhenReady);
                }
            }
        }
    }

    /**
     * Same flow as playVideoById, with the target found by media URI and two extra settings.
     * Extras add mute, default false, and speed, default 1. Speed is applied only when it differs
     * from 1, and mute is applied only when true, so a false mute flag leaves the current mute
     * state unchanged.
     */
    private void playVideoByPath(String videoPath, Bundle extras) {
        if (mExoPlayer != null) {
            long position = 0;
            boolean isPlayWhenReady = true;
            boolean isMute = false;
            float speed = 1f;

            if(extras != null) {
                position = extras.getLong(EXT_POSITION);
                isPlayWhenReady = extras.getBoolean(EXT_PLAY_WHEN_READY, true);
                isMute = extras.getBoolean(EXT_IS_MUTE, false);
                speed = extras.getFloat("ext_video_speed", 1f);
            }

            if(SettingsHelper.getBackgroundPlay()) {
                // Same reload rule as playVideoById: a non-null list means load it, and an idle
                // player falls back to the full list.
                List<MediaDataInfo> dataList = VideoSourceManager.getInstance().getListCurrentDataIfNotHandled();

                if (mExoPlayer.getPlaybackState() == Player.STATE_IDLE && dataList == null) {
                    dataList = VideoSourceManager.getInstance().getListCurrentData();
                }

                boolean isNeedReSeek = false;
                int index;

                if (dataList != null) {
                    isNeedReSeek = true;

                    ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                    for (MediaDataInfo info : dataList) {
                        if (info != null) {
                            MediaSource videoSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(this), info);

                            Uri uri = null;
                            try {
                                uri = Uri.parse(info.getSubtitle());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            MediaSource subtitleSource = SubtitleUtils.buildSubtitleSource(this, uri);

                            if (videoSource != null && subtitleSource != null) {
                                MergingMediaSource mergedMediaSource = new MergingMediaSource(videoSource, subtitleSource);
                                concatenatingMediaSource.addMediaSource(mergedMediaSource);
                            } else {
                                if (videoSource != null) {
                                    concatenatingMediaSource.addMediaSource(videoSource);
                                }
                            }
                        }
                    }
                    VideoSourceManager.getInstance().setCurrentMediaSource(concatenatingMediaSource);
                    mExoPlayer.stop();
                    mExoPlayer.prepare(concatenatingMediaSource);
                }

                // The path lookup returns -1 for an unknown path, which is clamped to the first
                // item, and an index past the timeline end resets to 0.
                index = Math.max(0, VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(videoPath));
                Timeline timeline = mExoPlayer.getCurrentTimeline();
                if (index != mExoPlayer.getCurrentWindowIndex()) {
                    if(timeline != null && !timeline.isEmpty()  && index >= timeline.getWindowCount()) {
                        index = 0;
                    }
                    mExoPlayer.seekTo(index, position);
                } else {
                    if(isNeedReSeek) {
                        mExoPlayer.seekTo(position);
                    }
                }

                // Play and pause go through the connector, so its playback-state reporting and the
                // timer hooks see the change.
                if (isPlayWhenReady) {
                    mVideoPlayerConnector.play();
                } else {
                    mVideoPlayerConnector.pause();
                }
                if (speed != 1f) {
                    mVideoPlayerConnector.setSpeed(speed);
                }
                if (isMute) {
                    mVideoPlayerConnector.mute();
                }
            } else {
                // Without background play, the full list is rebuilt and re-prepared on every call.
                // A null list leaves the player untouched.
                ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();
                List<MediaDataInfo> dataList = VideoSourceManager.getInstance().getListCurrentData();
                if (dataList != null) {
                    for (MediaDataInfo info : dataList) {
                        if (info != null) {
                            MediaSource videoSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(this), info);

                            Uri uri = null;
                            try {
                                uri = Uri.parse(info.getSubtitle());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            MediaSource subtitleSource = SubtitleUtils.buildSubtitleSource(this, uri);

                            if (videoSource != null && subtitleSource != null) {
                                MergingMediaSource mergedMediaSource = new MergingMediaSource(videoSource, subtitleSource);
                                concatenatingMediaSource.addMediaSource(mergedMediaSource);
                            } else {
                                if (videoSource != null) {
                                    concatenatingMediaSource.addMediaSource(videoSource);
                                }
                            }
                        }
                    }
                    VideoSourceManager.getInstance().setCurrentMediaSource(concatenatingMediaSource);

                    mExoPlayer.stop();
                    mExoPlayer.prepare(concatenatingMediaSource);

                    int index = Math.max(0, VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(videoPath));
                    Timeline timeline = mExoPlayer.getCurrentTimeline();
                    if (index != mExoPlayer.getCurrentWindowIndex()) {
                        if(timeline != null && !timeline.isEmpty()  && index >= timeline.getWindowCount()) {
                            index = 0;
                        }
                        mExoPlayer.seekTo(index, position);
                    } else {
                        // The source was always re-prepared here, so the same window still seeks
                        // to the requested position.
                        mExoPlayer.seekTo(position);
                    }

                    if (isPlayWhenReady) {
                        mVideoPlayerConnector.play();
                    } else {
                        mVideoPlayerConnector.pause();
                    }
                    if (speed != 1f) {
                        mVideoPlayerConnector.setSpeed(speed);
                    }
                    if (isMute) {
                        mVideoPlayerConnector.mute();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds all three effects on the given session when the setting is on, and releases them
     * when it is off. Old instances are released before new ones are created, so only one set
     * stays attached. Priority 0 is passed to each constructor. Callers are onCreate, the
     * session-change callback, the equalizer broadcast and start action 6.
     */
    public void setUpEqualizer(int audioSessionId){
        if (SettingsHelper.hasEqualizer()) {
            Log.i(TAG, "setUpEqualizer: has equalizer");
            if (mEqualizer != null) {
                mEqualizer.release();
            }
            if (mBassBoost != null) {
                mBassBoost.release();
            }
            if (mVirtualizer != null) {
                mVirtualizer.release();
            }

            mEqualizer = new Equalizer(0, audioSessionId);
            mEqualizer.setEnabled(true);

            mBassBoost = new BassBoost(0, audioSessionId);
            mBassBoost.setEnabled(true);

            mVirtualizer = new Virtualizer(0, audioSessionId);
            mVirtualizer.setEnabled(true);

            // Band levels come from the saved model for bands 0 to 4. When no model is saved, the
            // new equalizer keeps its default levels.
            EqualizerModel equalizerModel = SettingsHelper.getEqualizerData(getApplicationContext());
            if (equalizerModel != null) {
                mEqualizer.setBandLevel((short) 0, (short) equalizerModel.getFrequency1());
                mEqualizer.setBandLevel((short) 1, (short) equalizerModel.getFrequency2());
                mEqualizer.setBandLevel((short) 2, (short) equalizerModel.getFrequency3());
                mEqualizer.setBandLevel((short) 3, (short) equalizerModel.getFrequency4());
                mEqualizer.setBandLevel((short) 4, (short) equalizerModel.getFrequency5());
            }

            int strength = SettingsHelper.getBassBooster();
            // The settings object is parsed from the current properties string, so only the
            // strength field changes when the properties are written back.
            BassBoost.Settings settings = new BassBoost.Settings(mBassBoost.getProperties().toString());
            // Converts a 0 to 100 percentage to the 0 to 1000 strength scale. For example, a saved
            // 50 gives 50 * 1000 / 100 = 500.
            settings.strength = (short) ((strength * 1f * 1000) / 100);
            mBassBoost.setProperties(settings);

            // The saved virtualizer value is multiplied by 10. For example, 40 becomes strength
            // 400.
            mVirtualizer.setStrength((short) (SettingsHelper.getVirtualizer() * 10));
        } else {
            Log.i(TAG, "setUpEqualizer: has not equalizer");
            releaseEqualizer();
        }
    }

    /**
     * Disables and releases each effect that exists, then nulls the field, so repeated calls and
     * later rebuilds skip effects that are already gone.
     */
    private void releaseEqualizer(){
        if (mEqualizer != null) {
            mEqualizer.setEnabled(false);
            mEqualizer.release();
            mEqualizer = null;
        }
        if (mBassBoost != null) {
            mBassBoost.setEnabled(false);
            mBassBoost.release();
            mBassBoost = null;
        }
        if (mVirtualizer != null) {
            mVirtualizer.setEnabled(false);
            mVirtualizer.release();
            mVirtualizer = null;
        }
    }

    @Override
    public void onNotificationVideoAction(String action) {
        if (action == null) { return; }
        switch (action) {
            case "com.landarel.heena.notification_action.skip_next_video": {
                if (mVideoPlayerConnector == null) { return; }
                // When there is no next item, the user sees a localized toast instead.
                if (mVideoPlayerConnector.canSkipToNext()) {
                    mVideoPlayerConnector.skipToNext();
                } else {
                    // The toast is posted through the main-thread executor, and its text is
                    // resolved with the app's current language setting instead of the system
                    // locale.
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), Utils.getString(getApplicationContext(), R.string.no_next_video , LanguageUtils.getCurrentLanguageLocal(getApplicationContext())), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            }

            case "com.landarel.heena.notification_action.skip_prev_video": {
                if (mVideoPlayerConnector == null) { return; }
                if (mVideoPlayerConnector.canSkipToPrev()) {
                    mVideoPlayerConnector.skipToPrevious();
                } else {
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), Utils.getString(getApplicationContext(),  R.string.no_previous_video, LanguageUtils.getCurrentLanguageLocal(getApplicationContext())) , Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            }

            case "com.landarel.heena.notification_action.play_video" : {
                if(mVideoPlayerConnector != null) {
                    mVideoPlayerConnector.play();
                }
                break;
            }

            case "com.landarel.heena.notification_action.pause_video": {
                if(mVideoPlayerConnector != null) {
                    mVideoPlayerConnector.pause();
                }

                break;
            }

            // Stops and resets the player and drops the foreground notification, but the service
            // is not stopped. onRequestStopVideo also calls stopSelf.
            case "com.landarel.heena.notification_action.stop_video": {
                if(mExoPlayer != null) {
                    // Passing true also clears the loaded media, so playback cannot resume without
                    // loading a playlist again.
                    mExoPlayer.stop(true);
                }
                bringServiceToBackground();
                break;
            }
        }
    }

    /**
     * Every callback except onAudioSessionId passes its arguments unchanged to AnalyticsListener.
     */
    private class VideoAnalyticListener implements AnalyticsListener {

        @Override
        public void onAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
            AnalyticsListener.super.onAudioAttributesChanged(eventTime, audioAttributes);
        }

        @Override
        public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {
            AnalyticsListener.super.onVolumeChanged(eventTime, volume);
        }

        @Override
        public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            AnalyticsListener.super.onTracksChanged(eventTime, trackGroups, trackSelections);
        }

        @Override
        public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {
            AnalyticsListener.super.onLoadingChanged(eventTime, isLoading);
        }

        @Override
        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
            AnalyticsListener.super.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
        }

        @Override
        public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {
            AnalyticsListener.super.onRepeatModeChanged(eventTime, repeatMode);
        }

        @Override
        public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
            AnalyticsListener.super.onShuffleModeChanged(eventTime, shuffleModeEnabled);
        }

        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
            AnalyticsListener.super.onPlayerError(eventTime, error);
        }

        @Override
        public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
            AnalyticsListener.super.onPositionDiscontinuity(eventTime, reason);
        }

        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            AnalyticsListener.super.onPlaybackParametersChanged(eventTime, playbackParameters);
        }

        @Override
        public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onSeekStarted(eventTime);
        }

        @Override
        public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onSeekProcessed(eventTime);
        }

        @Override
        public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {
            AnalyticsListener.super.onTimelineChanged(eventTime, reason);
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
            AnalyticsListener.super.onPlaybackSuppressionReasonChanged(eventTime, playbackSuppressionReason);
        }

        @Override
        public void onIsPlayingChanged(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
            AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
        }

        public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {
        }

        public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {
        }

        @Override
        public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
        }

        @Override
        public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            AnalyticsListener.super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        @Override
        public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onDownstreamFormatChanged(eventTime, mediaLoadData);
        }

        public void onUpstreamDiscarded(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            AnalyticsListener.super.onUpstreamDiscarded(eventTime, mediaLoadData);
        }

        @Override
        public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            AnalyticsListener.super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
        }

        @Override
        public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {
            AnalyticsListener.super.onMetadata(eventTime, metadata);
        }

        @Override
        public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int audioSessionId) {
            // Effects are bound to one audio session id, so a new session needs the id stored and
            // the effects rebuilt on it. Otherwise they would stay on the old session.
            mAudioSessionId = audioSessionId;
            setUpEqualizer(audioSessionId);
        }

        @Override
        public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            AnalyticsListener.super.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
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
        public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
            AnalyticsListener.super.onDecoderDisabled(eventTime, trackType, decoderCounters);
        }

        @Override
        public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmSessionAcquired(eventTime);
        }

        @Override
        public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysLoaded(eventTime);
        }

        @Override
        public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {
            AnalyticsListener.super.onDrmSessionManagerError(eventTime, error);
        }

        @Override
        public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRestored(eventTime);
        }

        public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmKeysRemoved(eventTime);
        }

        @Override
        public void onDrmSessionReleased(AnalyticsListener.EventTime eventTime) {
            AnalyticsListener.super.onDrmSessionReleased(eventTime);
        }

        @Override
        public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            AnalyticsListener.super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
            AnalyticsListener.super.onRenderedFirstFrame(eventTime, output, renderTimeMs);
        }

        @Override
        public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
            AnalyticsListener.super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
        }

        public void onReadingStarted(AnalyticsListener.EventTime eventTime) {
        }

        @Override
        public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {
            AnalyticsListener.super.onSurfaceSizeChanged(eventTime, width, height);
        }
    }

    /**
     * Keeps the last seen window index and window count, and keeps a pause-with-video timer
     * aligned with the end of the current video.
     */
    private class EventListener implements Player.EventListener {
        /**
         * Starts at -1 and 0 until the first timeline change reports real values.
         */
        int currentWindowIndex = -1;
        int currentWindowCount = 0;

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            // Records the window index and count, then rescales a running pause-with-video timer
            // to the time left in the current item.
            if(mExoPlayer != null) {
                currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
                if(mExoPlayer.getCurrentTimeline() != null) {
                    currentWindowCount = mExoPlayer.getCurrentTimeline().getWindowCount();
                }

                if(mTimerManager != null && mTimerManager.isPauseWhenVideoPause() && mTimerManager.isProcessing()) {
                    if(mVideoPlayerConnector != null) {
                        MediaDataInfo info = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                        if(info != null) {
                            // Restarts the timer with the item's duration minus the current
                            // position. For example, a 120000 ms video at 30000 ms gives 90000 ms.
                            // The public overload always replaces the running timer.
                            startTimer((info.getDuration() - mVideoPlayerConnector.getCurrentPosition()), true);
                        }
                    }
                }
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Only a seek realigns the timer here.
            if(reason == Player.DISCONTINUITY_REASON_SEEK) {
                if(mTimerManager != null && mTimerManager.isPauseWhenVideoPause() && mTimerManager.isProcessing()) {
                    if(mVideoPlayerConnector != null) {
                        MediaDataInfo info = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                        if(info != null) {
                            // Same remaining-time calculation as onTimelineChanged, so after a
                            // seek the countdown again ends at the end of the video.
                            startTimer((info.getDuration() - mVideoPlayerConnector.getCurrentPosition()), true);
                        }
                    }
                }
            }

            // The stored index follows the player after any discontinuity, whether it came from a
            // seek or not.
            if (mExoPlayer != null && currentWindowIndex != mExoPlayer.getCurrentWindowIndex()) {
                currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
            }
        }
    }

    private class EqualizerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the equalizer action rebuilds effects, and the rebuild uses the latest stored
            // session id.
            if("com.landarel.heena.broadcast_action.video_equalizer".equals(action)) {
                Log.i(TAG, "onReceive: ");
                setUpEqualizer(mAudioSessionId);
            }
        }
    }

    /**
     * A single deleted item is dropped from the list whether or not it is the one playing;
     * dropping the one playing moves playback on.
     */
    private class EditVideoBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: delete current video");
            String action = intent.getAction();
            if ("com.landarel.heena.broadcast_action.delete_current_video".equals(action)) {
                if (mVideoPlayerConnector == null) {
                    return;
                }

                //handle delete video
                String deletedMediaPath = intent.getStringExtra("key_path");
                // -1 means the path is not in the loaded playlist, and nothing is changed.
                int indexMediaDeleted = VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(deletedMediaPath);
                if (indexMediaDeleted != -1) {
                    int indexCurrentMedia = -1;
                    MediaMetadataCompat currentMediaMetadataCompat = mVideoPlayerConnector.getCurrentMediaMetaData();

                    if (currentMediaMetadataCompat != null) {
                        // The current item's index is found by its media URI and stays -1 when
                        // there is no metadata.
                        indexCurrentMedia = VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(currentMediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
                    }

                    //chỉ xử lí chỗ này khi video cần xóa bằng video hiện hành
                    if (indexCurrentMedia == indexMediaDeleted) {
                        try {
                            boolean isLastVideo = false;
                            // This is checked before removing, while the size still includes the
                            // deleted item. For example, size 4 and index 3 marks it as last.
                            if(indexMediaDeleted == VideoSourceManager.getInstance().getCurrentMediaSource().getSize() - 1) {
                                isLastVideo = true;
                            }
                            // The data list and the concatenated source are edited at the same
                            // index so they stay aligned for later lookups.
                            VideoSourceManager.getInstance().getListCurrentData().remove(indexMediaDeleted);
                            VideoSourceManager.getInstance().getCurrentMediaSource().removeMediaSource(indexMediaDeleted);
                            VideoSourceManager.getInstance().notifyListChanged();
                            if(isLastVideo) {
                                // Deleting the last item leaves nothing after it, so playback
                                // wraps to the start of the first item.
                                mVideoPlayerConnector.seekToWindow(0, 0);
                                mVideoPlayerConnector.play();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        // Playback moved on while the delete dialog was open.
                        deleteVideoFromCurrentPlayList(Collections.singletonList(deletedMediaPath));
                    }
                }

            } else if ("com.landarel.heena.broadcast_action.list_video_deleted".equals(action)) {
                // Applies every path the app has recorded as deleted.
                deleteVideoFromCurrentPlayList(AppManager.getInstance().getListVideoPathDeleted());
            }
        }

        /**
         * Each path is looked up again after earlier removals, so shifted indexes are found
         * correctly. Unknown paths are skipped. The list-changed notification is sent once after
         * all removals. An exception ends the loop early and is printed.
         */
        private void deleteVideoFromCurrentPlayList(List<String> videos) {
            if (videos != null && !videos.isEmpty()) {
                try {
                    for (String path : videos) {
                        int index = VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(path);
                        if(index != -1) {
                            VideoSourceManager.getInstance().getListCurrentData().remove(index);
                            VideoSourceManager.getInstance().getCurrentMediaSource().removeMediaSource(index);
                        }
                    }
                    VideoSourceManager.getInstance().notifyListChanged();
                }  catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Static because it uses no service state. It only forwards repeat and shuffle changes through
     * EventBusManager.
     */
    private static class OnVideoRepeatShuffleListener implements VideoPlayerConnector.OnVideoRepeatShuffleChangedListener {
        @Override
        public void onVideoRepeatModeChanged(int repeatMode) {
            EventBusManager.getInstance().sendMessageVideoRepeatMode(repeatMode);
        }

        @Override
        public void onVideoShuffleModeChanged(boolean shuffleEnable) {
            EventBusManager.getInstance().sendMessageVideoShuffleMode(shuffleEnable);
        }
    }

    private class MediaMetadataCallback implements VideoPlayerConnector.OnVideoMetadataListener {
        @Override
        public void onVideoMetadataChanged(MediaMetadataCompat metadata) {
            // The notification is refreshed before the holder is posted, so the notification shows
            // the new video as soon as subscribers hear about it.
            updateNotification();
            EventBus.getDefault().post(new VideoMetadataHolder(metadata));
        }

        @Override
        public void onVideoPlaybackStateChanged(PlaybackStateCompat state) {
            updateNotification();
            // In pause-with-video mode, a paused state pauses the countdown and a playing state
            // resumes it. Other states leave it as it is.
            if(mTimerManager != null && mTimerManager.isPauseWhenVideoPause() && mTimerManager.isProcessing()) {
                if (MediaHelper.isPause(state)) {
                    mTimerManager.pauseTimer();
                } else if (MediaHelper.isPlaying(state)) {
                    mTimerManager.resumeTimer();
                }
            }
            EventBus.getDefault().post(new VideoPlaybackStateHolder(state));
        }

        /**
         * Acts only when background play is on. The first call promotes the service to the
         * foreground, and later calls re-post under id 300, replacing the shown notification. A
         * null notification is never posted.
         */
        private void updateNotification() {
            if(SettingsHelper.getBackgroundPlay()) {
                if (mVideoPlayerConnector != null && mMediaNotificationManager != null) {
                    Notification notification = mMediaNotificationManager.buildVideoNotification(mVideoPlayerConnector.getCurrentMediaMetaData(), mExoPlayer);
                    if (!isForeGroundService) {
                        bringServiceToForeground(notification);
                    } else {
                        if (mNotificationManager != null && notification != null) {
                            mNotificationManager.notify(300, notification);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends timer values to the client Messenger: positive milliseconds left on each tick, -1 when
     * finished, -2 when stopped.
     */
    private class OnTimerChangedCallback implements CountDownTimerManager.OnTimerChangeListener {

        @Override
        public void onTick(long timeLeft) {
            sendData(timeLeft);
        }

        @Override
        public void onFinish() {
            // Clearing the saved schedule means a finished timer is not restored later.
            sendData(-1);
            SettingsHelper.setTimerScheduleVideo(-1);
            SettingsHelper.setTimerScheduleVideoPauseWhenVideoPause(false);
            // With background play the service ends itself at finish. Without it, the service
            // keeps running.
            if(SettingsHelper.getBackgroundPlay()) {
                stopForeground(true);
                stopSelf();
            }
        }

        /**
         * Wraps the value under EXT_TIMER in a new Message. Nothing is sent without a Messenger,
         * and a RemoteException, raised when the client's process is gone, is printed.
         */
        public void sendData(long timer) {
            Bundle data = new Bundle();
            data.putLong(EXT_TIMER, timer);
            Message msg = new Message();
            msg.setData(data);
            try {
                if(mTimerHandler != null) {
                    mTimerHandler.send(msg);
                }
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fully stops playback, leaves the foreground, and ends the started state of the service with
     * stopSelf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestStopVideo(MessageRequestStopVideo message) {
        if(mExoPlayer != null) {
            mExoPlayer.stop(true);
        }
        bringServiceToBackground();
        stopSelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestVideoPlay(MessageVideoPlay message) {
        // A null message is ignored. Otherwise play goes through the connector.
        if(message != null) {
            if (mVideoPlayerConnector != null) {
                mVideoPlayerConnector.play();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestVideoPause(MessageVideoPause message) {
        if(message != null) {
            if (mVideoPlayerConnector != null) {
                mVideoPlayerConnector.pause();
            }
        }
    }

    /**
     * Toggles between playing and paused. A state that is neither, according to MediaHelper,
     * causes no change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestVideoPlayPause(MessageVideoPlayPause message) {
        if(mVideoPlayerConnector != null) {
            PlaybackStateCompat playbackStateCompat = mVideoPlayerConnector.getCurrentPlaybackStateCompat();
            if(MediaHelper.isPlaying(playbackStateCompat)) {
                mVideoPlayerConnector.pause();
            } else if (MediaHelper.isPause(playbackStateCompat)) {
                mVideoPlayerConnector.play();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestVideoSessionId(MessageRequestVideoSessionId message) {
        // Replies with the current session id, the same id the effects are bound to.
        EventBusManager.getInstance().sendMessageVideoSessionId(mAudioSessionId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestPlayVideo(MessageRequestPlayVideo message) {
        if (message != null) {
            // Unknown ids, where the lookup gives -1, are ignored.
            int indexOfMediaInListMediaSource = VideoSourceManager.getInstance().findIndexOfMediaInListMediaSource(String.valueOf(message.getMediaId()));
            if (indexOfMediaInListMediaSource != -1) {
                if(mVideoPlayerConnector != null) {
                    // Seeks to the start of the item and calls play only if the player is not
                    // already set to play.
                    mVideoPlayerConnector.seekToWindow(indexOfMediaInListMediaSource, 0);
                    if(!mVideoPlayerConnector.getPlayWhenReady()) {
                        mVideoPlayerConnector.play();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestVideoPlayer(MessageVideoRequestPlayer request) {
        // Re-sends the player holder for components that subscribed after onCreate posted it.
        EventBus.getDefault().post(new com.landarel.heena.eventbus.VideoPlayerHolder(mExoPlayer));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestRepeatMode(MessageRequestVideoRepeatMode message) {
        if(message != null) {
            if(mVideoPlayerConnector != null) {
                // Shuffle is applied before repeat, each through the connector.
                mVideoPlayerConnector.onSetShuffleMode(message.getShuffleMode());
                mVideoPlayerConnector.onSetRepeatMode(message.getRepeatMode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestVideoPlaybackStateAndData(RequestVideoPlaybackStateAndDataMessage message) {
        if(mVideoPlayerConnector != null) {
            // The playback state is posted before the metadata, so a late subscriber gets both
            // current values in that order.
            EventBus.getDefault().post(new VideoPlaybackStateHolder(mVideoPlayerConnector.getCurrentPlaybackStateCompat()));
            EventBus.getDefault().post(new VideoMetadataHolder(mVideoPlayerConnector.getCurrentMediaMetaData()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestDeleteVideoFromQueue(MessageRequestDeleteVideoFromQueue message) {
        if(message != null) {
            try {
                // Removes a queued item by media URI from both the source and the data list at the
                // same index. Unknown paths are ignored.
                int index = VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(message.getVideoPath());
                if(index != -1) {
                    VideoSourceManager.getInstance().getCurrentMediaSource().removeMediaSource(index);
                    VideoSourceManager.getInstance().getListCurrentData().remove(index);
                    VideoSourceManager.getInstance().notifyListChanged();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Collects what a popup player needs to continue: video path, speed, mute, position, any
     * running timer, and subtitle info. Values whose source is missing stay at the holder's
     * defaults.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestDataForPopupVideo(MessageRequestDataForPopupVideo message) {
        DataForPopupVideoHolder dataForPopupVideoHolder = new DataForPopupVideoHolder();

        if(mVideoPlayerConnector != null) {
            MediaMetadataCompat mediaMetadata = mVideoPlayerConnector.getCurrentMediaMetaData();
            if(mediaMetadata != null) {
                dataForPopupVideoHolder.setVideoPath(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            }

            dataForPopupVideoHolder.setSpeed(mVideoPlayerConnector.getSpeed());
            dataForPopupVideoHolder.setMute(mVideoPlayerConnector.isMute());
        }

        if (mExoPlayer != null) {
            dataForPopupVideoHolder.setPosition(mExoPlayer.getCurrentPosition());
        }

        if(mTimerManager != null && mTimerManager.isProcessing()) {
            // The timer values are included only while a timer is running.
            dataForPopupVideoHolder.setTimePlayVideoSchedule(mTimerManager.getTimeLeftInMillis());
            dataForPopupVideoHolder.setPauseTimeScheduleWhenVideoPause(mTimerManager.isPauseWhenVideoPause());
        }

        dataForPopupVideoHolder.setSubtitlePath(mSubtitlePath);
        dataForPopupVideoHolder.setVideoPathHasSubtitle(mVideoPathHasSubtitle);
        EventBusManager.getInstance().sendMessageDataForPopupVideo(dataForPopupVideoHolder);
    }

    /**
     * Hands the player to clients bound in the same process through getExoPlayerInstance. The
     * player is fixed when the binder is created in onBind.
     */
    public static class VideoServiceBinder extends Binder {
        private ExoPlayer mExoPlayer;

        public VideoServiceBinder(ExoPlayer exoPlayer) {
            mExoPlayer = exoPlayer;
        }

        public ExoPlayer getExoPlayerInstance() {
            return mExoPlayer;
        }
    }
}
