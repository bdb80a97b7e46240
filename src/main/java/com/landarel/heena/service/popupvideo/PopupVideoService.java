/*
 * Plays the shared video list in a floating overlay window drawn over other apps, reusing the
 * player and connector set up by the base video service. onCreate inflates the player layout,
 * sizes it, adds it to the window manager and swaps the base player listener for a popup-specific
 * one. It then wires drag gestures and a remaining-time display. onStartCommand reads playback
 * extras from the intent and hands them to playVideoByPath, which rebuilds a concatenated source
 * from VideoSourceManager's list, seeks to the requested item and position, and may start a
 * countdown that stops the service when it ends. onDestroy saves a running countdown to settings
 * before removing the overlay, and playback state from the event bus keeps the play/pause icon
 * current.
 */
package com.landarel.heena.service.popupvideo;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.landarel.heena.AppExecutors;
import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.LayoutPopupVideoPlayerBinding;
import com.landarel.heena.eventbus.DataForPopupVideoHolder;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.MessageRequestStopVideo;
import com.landarel.heena.eventbus.VideoPlaybackStateHolder;
import com.landarel.heena.service.video.VideoService;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.activity.videoplayer.TimerManager;
import com.landarel.heena.ui.activity.videoplayer.VideoPlayerActivity;
import com.landarel.heena.ui.gesture.PopupVideoPlayerGesture;
import com.landarel.heena.utilities.CountDownTimerManager;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.SubtitleUtils;
import com.landarel.heena.utilities.Utils;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Serves as the single click listener for the overlay's buttons, except close, and as
 * TimeReverseHelper's time-left listener, whose values overwrite the position text.
 */
public class PopupVideoService extends VideoService implements View.OnClickListener, TimeReverseHelper.OnTimeLeftListener {
    private static final String TAG = "PopupVideoService";
    /**
     * Intent extra key for the folder label; the value is kept in mBucketDisplayName and passed on
     * as ext_bucket_display_name when the full-screen player is opened.
     */
    public static final String EXT_VIDEO_BUCKET_DISPLAY_NAME = "ext_video_bucket_display_name";
    /**
     * Intent extra key for the video path that carries a subtitle; onStartCommand only copies it
     * into the holder.
     */
    public static final String EXT_VIDEO_PATH_HAS_SUBTITLE = "ext_video_path_has_subtitle";

    /**
     * Given the player and the progress bar at the end of onCreate, reports time left through
     * onTimeLeft, and is disconnected in onDestroy.
     */
    private TimeReverseHelper mTimeReverseHelper;
    /**
     * Replaces the base class's mEventListener on the player, so it is the listener this service
     * adds for player events.
     */
    private PopupEventListener mPopupEventListener;
    /**
     * Created on the first startTimer call and reused for every later restart of the countdown.
     */
    private OnPopupTimerChangedCallback mOnPopupTimerChangedCallback;

    /**
     * Its root view is the whole overlay window content, added in onCreate and removed in
     * onDestroy.
     */
    public LayoutPopupVideoPlayerBinding mBinding;
    private WindowManager mWindowManager;
    private PopupVideoPlayerGesture mPopupVideoPlayerGesture;
    private TextView mTxtPosition;
    private AppCompatImageButton mBtnPlayPause;
    private AppCompatImageButton mBtnScreenSize;
    /**
     * Overwritten by every start intent and may be null when the extra is absent.
     */
    private String mBucketDisplayName;

    /**
     * 0: small
     * 1: normal
     * 2: max
     */
    private int mWidthView = 1;


    public PopupVideoService() {

    }

    /**
     * Returns no binder, so clients drive this service only with start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mTimeReverseHelper = new TimeReverseHelper();
        mTimeReverseHelper.setOnTimeLeftListener(this);

        // Inflated with no parent because the root is attached directly to the window manager
        // below, not to any view hierarchy.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_popup_video_player, null, false);

        // Runs before initViews, so mBtnScreenSize is still null here and only the width is
        // applied; the size icon is first set on a button tap.
        changeSize();

        // Wrap-content overlay that keeps the screen on and is not focusable, so key input and
        // focus stay with the app underneath; API 26 and later require TYPE_APPLICATION_OVERLAY
        // instead of TYPE_SYSTEM_ALERT, and both need the draw-over-other-apps permission.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT),
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Without a window manager the view is never attached; onDestroy makes the same check
        // before removing it.
        if (mWindowManager != null) {
            mWindowManager.addView(mBinding.getRoot(), params);
        }

        // Must follow inflation because every control is looked up inside playerView.
        initViews();

        Intent videoServiceIntent = new Intent(this, VideoService.class);

        mPopupEventListener = new PopupEventListener();

        // mExoPlayer must already exist from super.onCreate; removing the base listener keeps its
        // handling from running alongside the popup listener.
        mExoPlayer.removeListener(mEventListener);
        mExoPlayer.addListener(mPopupEventListener);

        mBinding.playerView.setPlayer(mExoPlayer);

        // Needs the window manager and attached root, so it has to come after addView.
        setupPlayerAfterConnectToService();

        // The progress bar is found by the ExoPlayer default id, so the custom controller layout
        // must keep exo_progress.
        mTimeReverseHelper.setPlayer(mExoPlayer, ((DefaultTimeBar) mBinding.playerView.findViewById(R.id.exo_progress)));
    }

    /**
     * Any control missing from the layout is skipped by its null check; close is handled inline
     * and the rest go through onClick.
     */
    private void initViews() {
        AppCompatImageButton btnClose = mBinding.playerView.findViewById(R.id.btn_close);
        AppCompatImageButton btnOpenFullScreen = mBinding.playerView.findViewById(R.id.btn_open_full_screen);
        AppCompatImageButton btnSkipNext = mBinding.playerView.findViewById(R.id.btn_skip_next);
        AppCompatImageButton btnSkipPrev = mBinding.playerView.findViewById(R.id.btn_skip_prev);
        mBtnScreenSize = mBinding.playerView.findViewById(R.id.btn_change_screen_size);
        mBtnPlayPause = mBinding.playerView.findViewById(R.id.btn_play_pause);
        mTxtPosition = mBinding.playerView.findViewById(R.id.txt_position);
        if (btnClose != null)
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close event is posted before stopSelf, so subscribers learn of the close
                    // while the service is still alive.
                    EventBusManager.getInstance().sendMessageRequestCloseVideo();
                    stopSelf();
                }
            });
        if (btnOpenFullScreen != null)
            btnOpenFullScreen.setOnClickListener(this);
        if (btnSkipNext != null)
            btnSkipNext.setOnClickListener(this);
        if (btnSkipPrev != null)
            btnSkipPrev.setOnClickListener(this);
        if (mBtnScreenSize != null)
            mBtnScreenSize.setOnClickListener(this);
        if (mBtnPlayPause != null)
            mBtnPlayPause.setOnClickListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service; nothing is replayed
        // then, and the player is left as onCreate set it up.
        if (intent == null) return START_STICKY;

        DataForPopupVideoHolder dataForPopupVideoHolder = new DataForPopupVideoHolder();

        String path = intent.getStringExtra("ext_video_path");
        String subtitlePath = intent.getStringExtra("ext_subtitle_path");
        String videoPathHasSubtitle = intent.getStringExtra(EXT_VIDEO_PATH_HAS_SUBTITLE);

        long position = intent.getLongExtra("ext_position", 0);
        // The default -1 means no countdown; any value of zero or less skips startTimer below.
        long timer = intent.getLongExtra("ext_timer", -1);
        boolean isPauseWhenVideoPause = intent.getBooleanExtra("ext_is_pause_timer_when_video_pause", false);
        boolean isMute = intent.getBooleanExtra("ext_is_mute", false);
        float speed = intent.getFloatExtra("ext_video_speed", 1);
        mBucketDisplayName = intent.getStringExtra(EXT_VIDEO_BUCKET_DISPLAY_NAME);

        dataForPopupVideoHolder.setVideoPath(path);
        dataForPopupVideoHolder.setSubtitlePath(subtitlePath);
        dataForPopupVideoHolder.setVideoPathHasSubtitle(videoPathHasSubtitle);
        dataForPopupVideoHolder.setPosition(position);
        dataForPopupVideoHolder.setTimePlayVideoSchedule(timer);
        dataForPopupVideoHolder.setPauseTimeScheduleWhenVideoPause(isPauseWhenVideoPause);
        dataForPopupVideoHolder.setMute(isMute);
        dataForPopupVideoHolder.setSpeed(speed);

        // Playback is started before the timer so startTimer can see whether the player is set to
        // play and pause a pause-with-video timer at once.
        playVideoByPath(dataForPopupVideoHolder);

        if (timer <= 0) {
            return START_STICKY;
        }

        startTimer(timer, isPauseWhenVideoPause);

        return START_STICKY;
    }

    /**
     * Left empty, so the base class's stop-video event does nothing while the popup is showing.
     */
    @Override
    public void onRequestStopVideo(MessageRequestStopVideo messageRequestStopVideo) {
    }

    /**
     * Zero or negative values leave the last text in place; for example 90000 ms is formatted by
     * Utils.getDurationDisplayString and replaces the position text.
     */
    @Override
    public void onTimeLeft(long timeLeft) {
        if (timeLeft > 0 && mTxtPosition != null) {
            mTxtPosition.setText(Utils.getDurationDisplayString(this, timeLeft));
        }
    }

    @Override
    public void onDestroy() {
        // Only a running countdown is saved. A pause-with-video timer is saved as -1 because its
        // length was tied to the current item; any other is saved with its remaining milliseconds,
        // e.g. 300000, and its flag, which is false in that branch.
        if (mTimerManager != null && mTimerManager.isProcessing()) {
            if (mTimerManager.isPauseWhenVideoPause()) {
                SettingsHelper.setTimerScheduleVideo(-1);
            } else {
                SettingsHelper.setTimerScheduleVideo(mTimerManager.getTimeLeftInMillis());
                SettingsHelper.setTimerScheduleVideoPauseWhenVideoPause(mTimerManager.isPauseWhenVideoPause());
            }
        }

        AppManager.getInstance().setPopupVideoPlaying(false);

        if (mWindowManager != null && mBinding != null) {
            // Needed because the overlay view is owned by the window manager, not by any activity
            // that would tear it down.
            mWindowManager.removeView(mBinding.getRoot());
        }

        if (mTimeReverseHelper != null) {
            mTimeReverseHelper.disconnectController();
        }

        super.onDestroy();
    }

    /**
     * Returns at once without a player. When the shared list exists it is rebuilt into a new
     * source and prepared; the requested path is then mapped to a window index and the player is
     * seeked before playback, speed and mute are applied.
     */
    private void playVideoByPath(DataForPopupVideoHolder dataForPopupVideoHolder) {

        if (mExoPlayer == null) return;

        int pos = 0;
        boolean isStartPlayByNewSource = false;

        // With a null list the current source is kept and isStartPlayByNewSource stays false,
        // which changes the seek rule below.
        List<MediaDataInfo> mediaDataInfos = VideoSourceManager.getInstance().getListCurrentData();
        if (mediaDataInfos != null) {
            ConcatenatingMediaSource stringExtractedMediaSource = new ConcatenatingMediaSource();
            for (int i = 0; i < mediaDataInfos.size(); i++) {
                MediaDataInfo mediaDataInfo = mediaDataInfos.get(i);
                if (mediaDataInfo != null) {
                    MediaSource mediaSource = MediaHelper.getMediaSource(Utils.getDataSourceFactory(this),
                            mediaDataInfo);

                    // A null subtitle string makes Uri.parse throw; the catch leaves uri null and
                    // the loop continues with that item.
                    Uri uri = null;
                    try {
                        uri = Uri.parse(mediaDataInfo.getSubtitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MediaSource subtitleSource = SubtitleUtils.buildSubtitleSource(this, uri);
                    if (mediaSource != null && subtitleSource != null) {
                        // When a subtitle source exists, it is paired with the media in one
                        // MergingMediaSource; otherwise the media is added alone.
                        stringExtractedMediaSource.addMediaSource(new MergingMediaSource(mediaSource, subtitleSource));
                    } else if (mediaSource != null) {
                        stringExtractedMediaSource.addMediaSource(mediaSource);
                    }
                }
            }

            // Stored so other parts of the app that read VideoSourceManager use the source just
            // prepared.
            VideoSourceManager.getInstance().setCurrentMediaSource(stringExtractedMediaSource);

            // Stopping first drops the previous source before the new one is prepared.
            mExoPlayer.stop();
            mExoPlayer.prepare(stringExtractedMediaSource);
            isStartPlayByNewSource = true;
        }

        long position = 0;

        if (dataForPopupVideoHolder != null) {
            String path = dataForPopupVideoHolder.getVideoPath();
            // A path not in the list gives a negative index, which is clamped to the first item
            // below.
            pos = VideoSourceManager.getInstance().findIndexOfMediaInListMediaSourceByPath(path);
            position = dataForPopupVideoHolder.getPosition();
        }

        if (pos < 0) {
            pos = 0;
        }

        // Read after prepare, so the timeline may still be empty; then the range check below is
        // skipped and pos is used as is.
        int currentIndex = mExoPlayer.getCurrentWindowIndex();
        Timeline current = mExoPlayer.getCurrentTimeline();

        // Example: pos 3 with current index 0 and a two-window timeline falls back to seekTo(0,
        // position).
        if (pos != currentIndex) {
            // fall back to the first window when the index is beyond the timeline
            if (current != null
                    && !current.isEmpty()
                    && pos >= current.getWindowCount()) {
                pos = 0;
            }
            mExoPlayer.seekTo(pos, position);
        } else {
            // Same index and no new source means the item is already playing, so its position is
            // kept; after a rebuild, e.g. pos 0 and index 0, it seeks to the requested position.
            if (isStartPlayByNewSource) {
                mExoPlayer.seekTo(position);
            }
        }

        // The connector path is preferred; the direct player path sets the same state when no
        // connector exists. In both, mute is only applied when requested and never undone here.
        if (mVideoPlayerConnector != null) {
            mVideoPlayerConnector.play();
            if (dataForPopupVideoHolder != null) {
                mVideoPlayerConnector.setSpeed(dataForPopupVideoHolder.getSpeed());
                if (dataForPopupVideoHolder.isMute()) {
                    mVideoPlayerConnector.mute();
                }
            }
        } else {
            mExoPlayer.setPlayWhenReady(true);
            float speed = 1;
            if (dataForPopupVideoHolder != null) {
                speed = dataForPopupVideoHolder.getSpeed();
                if (dataForPopupVideoHolder.isMute()) {
                    // Volume can only be set on SimpleExoPlayer; any other player stays audible
                    // even when mute was requested.
                    if (mExoPlayer instanceof SimpleExoPlayer) {
                        ((SimpleExoPlayer) mExoPlayer).setVolume(0f);
                    }
                }
            }
            mExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /**
     * Full screen builds the item from the connector's current metadata, stamps the live player
     * position on it and hands over speed, mute and any running countdown; the popup keeps running
     * after the activity starts.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_full_screen:
                if (mVideoPlayerConnector != null) {
                    MediaDataInfo mediaDataInfo =
                            MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                    if (mediaDataInfo == null) break;
                    long currentposition = 0;
                    if (mExoPlayer != null) {
                        currentposition = mExoPlayer.getCurrentPosition();
                    }
                    mediaDataInfo.setTimeWatched(currentposition);
                    Intent intentMain = new Intent(PopupVideoService.this, VideoPlayerActivity.class);
                    // Required because an activity is started from a service context, which has no
                    // task of its own.
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentMain.putExtra("item_to_play", mediaDataInfo);
                    intentMain.putExtra("ext_position", currentposition);
                    intentMain.putExtra("ext_bucket_display_name", mBucketDisplayName);
                    intentMain.putExtra("ext_video_speed", mVideoPlayerConnector.getSpeed());
                    intentMain.putExtra("ext_is_mute", mVideoPlayerConnector.isMute());

                    // Only a running countdown is handed over; otherwise the activity gets no
                    // timer extras.
                    if (mTimerManager != null && mTimerManager.isProcessing()) {
                        intentMain.putExtra("ext_timer_schedule", mTimerManager.getTimeLeftInMillis());
                        intentMain.putExtra("ext_timer_schedule_pause_when_video_pause", mTimerManager.isPauseWhenVideoPause());
                    }

                    startActivity(intentMain);
                }
                break;

            case R.id.btn_skip_next:
                // Returning here has the same effect as break since nothing follows the switch.
                if (mVideoPlayerConnector == null) return;
                if (mVideoPlayerConnector.canSkipToNext()) {
                    mVideoPlayerConnector.skipToNext();
                } else {
                    // The toast is posted through the main-thread executor so it is shown on the
                    // UI thread.
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), getString(R.string.no_next_video), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.btn_skip_prev:
                if (mVideoPlayerConnector == null) return;
                if (mVideoPlayerConnector.canSkipToPrev()) {
                    mVideoPlayerConnector.skipToPrevious();
                } else {
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), getString(R.string.no_previous_video), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.btn_play_pause:
                if (mVideoPlayerConnector == null) return;
                // Only toggles playback; the icon changes later when the state event reaches
                // onVideoPlaybackStateChanged.
                if (mVideoPlayerConnector.getPlayWhenReady()) {
                    mVideoPlayerConnector.pause();
                } else {
                    mVideoPlayerConnector.play();
                }
                break;
            case R.id.btn_change_screen_size:
                changeSizeMode();
                break;
            default:
                break;
        }
    }

    /**
     * Public and called from onCreate after the overlay is added; the gesture moves the overlay
     * window through the window manager when the player view is touched.
     */
    public void setupPlayerAfterConnectToService() {
        mPopupVideoPlayerGesture = new PopupVideoPlayerGesture(mWindowManager, mBinding.getRoot());
        mBinding.playerView.setOnTouchListener(mPopupVideoPlayerGesture);
    }

    @Override
    public void startTimer(long milliseconds, boolean isPauseWhenVideoPause) {
        Log.i(TAG, "startTimer: " + milliseconds);
        // Zero or negative lengths are ignored, including a negative remaining time computed by
        // the player listener.
        if (milliseconds <= 0) return;

        if (mTimerManager == null) {
            mTimerManager = new TimerManager();
            if (mOnPopupTimerChangedCallback == null) {
                mOnPopupTimerChangedCallback = new OnPopupTimerChangedCallback();
            }
            mTimerManager.setOnTimerChangeListener(mOnPopupTimerChangedCallback);
        }

        // Restarting replaces the countdown already held by the TimerManager rather than adding a
        // second one.
        mTimerManager.startTimer(milliseconds, isPauseWhenVideoPause);
        if (mTimerManager != null && mTimerManager.isPauseWhenVideoPause()) {
            // A pause-with-video timer started while the player is not set to play is paused at
            // once; e.g. startTimer(600000, true) while paused keeps 600000 ms left.
            if (mVideoPlayerConnector != null && !mVideoPlayerConnector.getPlayWhenReady()) {
                mTimerManager.pauseTimer();
            }
        }

        // Sends the starting value at once so the display updates before the first tick.
        if (mOnPopupTimerChangedCallback != null) {
            mOnPopupTimerChangedCallback.sendData(milliseconds);
        }
    }

    /**
     * Cycles small, normal, max and back to small: 0 to 1, 1 to 2, 2 to 0; any other value is left
     * unchanged and only reapplied.
     */
    private void changeSizeMode() {
        if (mWidthView == 0) {
            mWidthView = 1;
        } else if (mWidthView == 1) {
            mWidthView = 2;
        } else if (mWidthView == 2) {
            mWidthView = 0;
        }
        changeSize();
    }

    /**
     * Width is a fraction of the shorter screen side, so rotation does not change it: on 1080 by
     * 2340 pixels, small, normal and max give 540, 648 and 756. Height is not set here and comes
     * from the layout; null layout params change nothing.
     */
    private void changeSize() {
        if (mBinding == null) return;
        int screenSizeWidth = getScreenSizeWidth();
        int screenSizeHeight = getScreenSizeHeight();
        int minWidth = Math.min(screenSizeWidth, screenSizeHeight);
        ViewGroup.LayoutParams layoutParams = mBinding.playerView.getLayoutParams();
        if (layoutParams != null) {
            if (mWidthView == 0) {
                layoutParams.width = (int) (minWidth * 0.5f);
                if (mBtnScreenSize != null) {
                    mBtnScreenSize.setImageResource(R.drawable.ic_popup_small);
                }
            } else if (mWidthView == 1) {
                layoutParams.width = (int) (minWidth * 0.6f);
                if (mBtnScreenSize != null) {
                    mBtnScreenSize.setImageResource(R.drawable.ic_popup_normal);
                }
            } else if (mWidthView == 2) {
                layoutParams.width = (int) (minWidth * 0.7f);
                if (mBtnScreenSize != null) {
                    mBtnScreenSize.setImageResource(R.drawable.ic_popup_max);
                }
            }

            mBinding.playerView.setLayoutParams(layoutParams);
            mBinding.playerView.requestLayout();
        }
    }

    private int getScreenSizeWidth() {
        return Utils.getScreenWidth(this);
    }

    private int getScreenSizeHeight() {
        return Utils.getScreenHeight(this);
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlaybackStateChanged(VideoPlaybackStateHolder videoPlaybackStateHolder) {
        if (videoPlaybackStateHolder == null || videoPlaybackStateHolder.getPlaybackStateCompat() == null) return;
        PlaybackStateCompat playbackStateCompat = videoPlaybackStateHolder.getPlaybackStateCompat();
        // STATE_NONE stops the service only when the connector reports the end of play; in every
        // other case it is ignored.
        if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_NONE) {
            if (mVideoPlayerConnector != null && mVideoPlayerConnector.isEndPlay()) {
                stopSelf();
            }
            return;
        }


        // States that are neither playing nor paused, such as buffering, leave the icon unchanged.
        if (MediaHelper.isPlaying(playbackStateCompat)) {
            if (mBtnPlayPause != null)
                mBtnPlayPause.setImageResource(R.drawable.ic_pause_circle_outline_white);
        } else if (MediaHelper.isPause(playbackStateCompat)) {
            if (mBtnPlayPause != null)
                mBtnPlayPause.setImageResource(R.drawable.ic_play_circle_outline_white);
        }
    }


    /**
     * Forwards each tick through sendData; when the countdown finishes it sends -1, clears both
     * saved timer settings and stops the service.
     */
    private class OnPopupTimerChangedCallback implements CountDownTimerManager.OnTimerChangeListener {

        public OnPopupTimerChangedCallback() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendData(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            sendData(-1);
            SettingsHelper.setTimerScheduleVideo(-1);
            SettingsHelper.setTimerScheduleVideoPauseWhenVideoPause(false);
            stopSelf();
        }

        /**
         * Wraps the value under ext_timer in a new Message for mTimerHandler; without a handler
         * the value is dropped, and a RemoteException is only printed.
         */
        public void sendData(long millisUntilFinished) {
            Bundle bundle = new Bundle();
            bundle.putLong("ext_timer", millisUntilFinished);

            Message msg = new Message();
            msg.setData(bundle);
            if (mTimerHandler != null) {
                try {
                    mTimerHandler.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Tracks the current window index and count, and restarts a running pause-with-video countdown
     * after a seek or a timeline change.
     */
    private class PopupEventListener implements Player.EventListener {
        int currentWindowIndex = -1;
        int currentWindowCount = 0;


        @Override
        public void onPositionDiscontinuity(int reason) {
            // This runs only for a seek. A running pause-with-video timer is
            // restarted so that it ends with the current item.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                if (mTimerManager != null
                        && mTimerManager.isPauseWhenVideoPause()
                        && mTimerManager.isProcessing()
                        && mVideoPlayerConnector != null) {
                    MediaDataInfo mediaDataInfo =
                            MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                    if (mediaDataInfo != null) {
                        // Example: a 120000 ms item at 45000 ms restarts the timer with 75000 ms;
                        // a result of zero or less is ignored by startTimer.
                        long milliseconds = mediaDataInfo.getDuration() - mVideoPlayerConnector.getCurrentPosition();
                        startTimer(milliseconds, true);
                    }
                }
            }
            // Runs for every discontinuity reason, not only seeks, so the stored index follows
            // automatic moves to the next item too.
            if (mExoPlayer != null) {
                if (currentWindowIndex != mExoPlayer.getCurrentWindowIndex()) {
                    currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
                }
            }
        }

        /**
         * Refreshes the stored index and window count, then recomputes a running pause-with-video
         * countdown exactly as a seek does, from the current item's duration minus its position.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            if (mExoPlayer != null) {
                currentWindowIndex = mExoPlayer.getCurrentWindowIndex();
                if (mExoPlayer.getCurrentTimeline() != null) {
                    currentWindowCount = mExoPlayer.getCurrentTimeline().getWindowCount();
                }
                if (mTimerManager != null
                        && mTimerManager.isPauseWhenVideoPause()
                        && mTimerManager.isProcessing()
                        && mVideoPlayerConnector != null) {
                    MediaDataInfo mediaDataInfo =
                            MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                    if (mediaDataInfo != null) {
                        long milliseconds = mediaDataInfo.getDuration() - mVideoPlayerConnector.getCurrentPosition();
                        startTimer(milliseconds, true);
                    }
                }
            }
        }
    }

}
