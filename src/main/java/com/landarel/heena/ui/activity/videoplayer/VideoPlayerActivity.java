/*
 * Shows a video that plays inside VideoService. The activity binds to the service, takes the
 * ExoPlayer its binder exposes and attaches it to the player view. Commands such as opening an
 * item, setting repeat mode, the sleep timer, a subtitle or an equalizer refresh go out as
 * startService intents carrying an "ext_action" code. VideoPlayerConnector reports metadata,
 * playback state and repeat or shuffle changes back to callbacks that refresh the title, play
 * button, playlist sheet and repeat icon. Helpers own the brightness, volume, speed, night-mode
 * and ratio overlays, and the view model keeps lock, mute, speed, night-mode and timer state
 * across recreation. Setup that needs the player waits for setupPlayerAfterConnectToService.
 */
package com.landarel.heena.ui.activity.videoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ActivityVideoPlayerBinding;
import com.landarel.heena.eventbus.DataForPopupVideoHolder;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.VideosToPlayHolder;
import com.landarel.heena.service.media.AudioFocusManager;
import com.landarel.heena.service.popupvideo.PopupVideoService;
import com.landarel.heena.service.video.VideoService;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.activity.equalizer.EqualizerActivity;
import com.landarel.heena.ui.adapters.BottomSheetVideoPlayListAdapter;
import com.landarel.heena.ui.adapters.ShortcutMenuVideoAdapter;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.TimerWindow;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.WarningOverlayPermissionDialog;
import com.landarel.heena.ui.gesture.OnVideoGestureChangeListener;
import com.landarel.heena.ui.gesture.VideoPlayerGesture;
import com.landarel.heena.utilities.CountDownTimerManager;
import com.landarel.heena.utilities.ImageUtils;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding, VideoPlayerViewModel>
        implements View.OnClickListener, ShortcutMenuVideoAdapter.OnShortcutMenuItemClickListener,
        PopupMenu.OnMenuItemClickListener, VideoPlayerConnector.OnVideoMetadataListener,
        BottomSheetVideoPlayListAdapter.OnItemBottomSheetVideoPlayListClickListener,
        PreviewLoader, OnVideoGestureChangeListener, SpeedHelper.OnSpeedChangeListener,
        TimerWindow.OnItemClickListener, CountDownTimerManager.OnTimerChangeListener,
        VideoPlayerConnector.OnVideoRepeatShuffleChangedListener, WarningDialog.OnWarningClickListener {

    private static final String TAG = "VideoPlayerActivity";
    /**
     * ITEM_TO_PLAY is read from the launching intent and also from the bundle written by
     * onSaveInstanceState, so one key serves both a fresh launch and a recreation.
     */
    public static final String ITEM_TO_PLAY = "item_to_play";
    public static final String EXT_POSITION = "ext_position";
    /**
     * Only read from a saved-state bundle in handleIntent; a launching intent's value for this key
     * is not consulted.
     */
    public static final String EXT_PLAY_WHEN_READY = "ext_play_when_ready";
    public static final String EXT_BUCKET_DISPLAY_NAME = "ext_bucket_display_name";
    /**
     * Saved-state key for the ScreenRatioHelper index; a missing key restores as -1.
     */
    public static final String SCREEN_RATIO = "screen_ratio";
    public static final String EXTRA_OPEN_FROM_SEARCHING = "extra_open_from_searching";
    /**
     * Optional launch extras; when present they are copied into the view model and forwarded to
     * the service with the start request.
     */
    public static final String EXT_VIDEO_SPEED = "ext_video_speed";
    public static final String EXT_IS_MUTE = "ext_is_mute";
    /**
     * Launch extra in milliseconds; a value above zero starts a sleep timer that replaces any
     * running one, taking precedence over the stored schedule.
     */
    public static final String EXT_TIMER_SCHEDULE = "ext_timer_schedule";
    public static final String EXT_TIMER_SCHEDULE_PAUSE_WHEN_VIDEO_PAUSE = "ext_timer_schedule_pause_when_video_pause";
    /**
     * Keys written by onSaveInstanceState and read by onRestoreInstanceState so each overlay that
     * was open before recreation is reopened.
     */
    public static final String IS_SHOW_BOTTOM_SHEET_PLAY_LIST = "is_show_bottom_sheet_play_list";
    public static final String IS_SHOW_SPLIT_VOLUME_LAYOUT_CONTROLLER = "is_show_split_volume_layout_controller";
    public static final String IS_SHOW_SPLIT_BRIGHTNESS_LAYOUT_CONTROLLER = "is_show_split_brightness_layout_controller";
    public static final String IS_SHOW_SPEED_LAYOUT_CONTROLLER = "is_show_speed_layout_controller";
    public static final String IS_SHOW_SLEEP_TIMER_WINDOW = "is_show_sleep_timer_window";
    /**
     * Remaining sleep-timer milliseconds at save time; zero or less means no timer is restarted on
     * restore.
     */
    public static final String SLEEP_TIMER = "sleep_timer";
    /**
     * Result code checked in onActivityResult; only a RESULT_OK reply with a non-empty
     * "file_path_selected" path is forwarded to the service.
     */
    private static final int REQUEST_CODE_CHOOSE_SUBTITLE = 0x58;

    /**
     * Any result from EqualizerActivity, whatever its result code, makes onActivityResult send
     * action 6 to the service.
     */
    private static final int REQUEST_CODE_EQUALIZER = 1;

    private static final int MENU_ITEM_BACKGROUND_PLAY = 1;

    /**
     * Set when the shortcut-menu popup action finds no overlay permission. onResume checks it
     * once, clears it, and opens the popup if permission has been granted in the meantime.
     */
    private boolean isRequestOverlayPermission = false;

    private RecyclerView mRvShortcutMenu;
    private ViewGroup mControllerLayout, mSeekbarLayout, mToolbarLayout;
    private AppCompatImageButton mBtnBack, mBtnMore, mBtnLock
            , mBtnPlay, mBtnPause, mBtnPlayList, mBtnSkipPrev, mBtnSkipNext;
    private TextView mTxtTitle, mTxtSleepTimer;
    private PopupMenu mMenuVideoMore, mMenuOthers, mMenuPlayOption, mMenuRepeatMode;
    private LinearLayoutManager mLinearLayoutManager;
    private ShortcutMenuVideoAdapter mShortcutMenuVideoAdapter;
    public BottomSheetVideoPlayListAdapter mBottomSheetVideoPlayListAdapter;
    private PreviewTimeBar mPreviewTimeBar;
    private ImageView mPreviewImage;
    private MediaSeekBarHelper mMediaSeekBarHelper;
    private BrightnessHelper mBrightnessHelper;
    private VolumeHelper mVolumeHelper;
    /**
     * Built in onCreate before super.onCreate, so it is non-null for anything the base class calls
     * during its own onCreate. The metadata, state and repeat callbacks of this class arrive
     * through it.
     */
    private VideoPlayerConnector mVideoPlayerConnector;
    private VideoPlayerGesture mVideoPlayerGesture;
    private SpeedHelper mSpeedHelper;
    private TimerHandler mTimerHandler;
    private NightModeHelper mNightModeHelper;
    private ScreenRatioHelper mScreenRatioHelper;
    /**
     * Created lazily by showSleepTimerWindow and reused; it is null until the timer window has
     * been opened once.
     */
    private TimerWindow mTimerWindow;

    /**
     * Null until onServiceConnected delivers it. The player belongs to VideoService; this activity
     * only attaches it to and detaches it from the player view.
     */
    public ExoPlayer mExoPlayer;

    private SetupBackgroundPlayBroadcastReceiver mSetupBackgroundPlayBroadcastReceiver;

    /**
     * Before API 23 there is no runtime overlay check, so this returns true. On newer versions a
     * null context yields false instead of calling Settings.
     */
    private boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (context != null) {
            return Settings.canDrawOverlays(context);
        }
        return false;
    }

    /**
     * Reads the item from a non-null bundle first, which is the saved state after recreation, and
     * otherwise from the launching intent. Only the intent path reads speed and mute and pushes
     * them into the view model, so a recreation sends the defaults 1 and false. For example, an
     * intent with speed 1.5 and no mute extra sends action 7 with speed 1.5f, mute false and
     * play-when-ready true.
     */
    private void handleIntent(Bundle extras) {
        MediaDataInfo itemToPlay = null;
        boolean isPlayWhenReady = true;
        float speed = 1;
        boolean isMute = false;
        if (extras != null) {
            itemToPlay = (MediaDataInfo) extras.getSerializable(ITEM_TO_PLAY);
            // Play-when-ready defaults to true, so a bundle without the key starts playback.
            isPlayWhenReady = extras.getBoolean(EXT_PLAY_WHEN_READY, true);
        } else if (getIntent() != null) {
            itemToPlay = (MediaDataInfo) getIntent().getSerializableExtra(ITEM_TO_PLAY);
            if (getIntent().hasExtra(EXT_VIDEO_SPEED)) {
                speed = getIntent().getFloatExtra(EXT_VIDEO_SPEED, 1f);
                mViewModel.setSpeed(speed);
            }

            if (getIntent().hasExtra(EXT_IS_MUTE)) {
                isMute = getIntent().getBooleanExtra(EXT_IS_MUTE, false);
                mViewModel.setIsMute(isMute);
            }
        }

        // No start request is sent when there is no item or its path is empty.
        if (itemToPlay != null && !TextUtils.isEmpty(itemToPlay.getPath())) {
            Uri mediaUri = Uri.parse(itemToPlay.getPath());
            Intent intent = new Intent(this, VideoService.class);
            intent.putExtra("ext_action", 7);
            intent.putExtra("ext_video_path", itemToPlay.getPath());
            // The service receives the item's saved watch position, so playback resumes where it
            // was last left.
            intent.putExtra("ext_position", itemToPlay.getTimeWatched());
            intent.putExtra("ext_play_when_ready", isPlayWhenReady);
            intent.putExtra("ext_video_speed", speed);
            intent.putExtra("ext_is_mute", isMute);
            startService(intent);
        }
    }

    /**
     * On a fresh launch from search (null bundle) nothing is played directly. The folder of the
     * file is loaded instead, and handleIntent(null) runs later from
     * onVideosToPlaySendFromRepositoryViaEventbus once a VideosToPlayHolder event delivers a list.
     * With a bundle the saved item is replayed as usual.
     */
    private void initOpenFromSearching(Bundle extras) {
        if (extras == null) {
            loadVideosToPlay();
        } else {
            handleIntent(extras);
        }
    }

    /**
     * Asks the view model for the videos in the parent folder of the launched file.
     */
    private void loadVideosToPlay() {
        MediaDataInfo fileToPlay = null;
        if (getIntent() != null) {
            fileToPlay = (MediaDataInfo) getIntent().getSerializableExtra(ITEM_TO_PLAY);
        }

        if (fileToPlay != null) {
            try {
                File file = new File(fileToPlay.getPath());
                // A path that is missing or names a directory fails isFile, and nothing is loaded.
                if (file.isFile()) {
                    mViewModel.loadVideosFromFolder(file.getParent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the locked bars' layout space, so nothing shifts on unlock.
     * The gesture handler is disabled while locked so swipes cannot change volume, brightness or
     * position, and only the unlock button stays visible.
     */
    private void lockControllChanged(boolean isLock) {
        if (mControllerLayout != null)
            mControllerLayout.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
        if (mSeekbarLayout != null)
            mSeekbarLayout.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
        if (mToolbarLayout != null)
            mToolbarLayout.setVisibility(isLock ? View.INVISIBLE : View.VISIBLE);
        mBinding.btnLockOpen.setVisibility(isLock ? View.VISIBLE : View.GONE);
        // Unlocking shows the controller again at once, so the restored bars are visible without a
        // further tap.
        if (!isLock)
            mBinding.playerView.showController();
        if (mVideoPlayerGesture != null)
            mVideoPlayerGesture.setEnable(!isLock);
    }

    /**
     * Plays the tapped playlist entry from its saved watch position with play-when-ready forced
     * on. Speed and mute extras are not sent on this path.
     */
    @Override
    public void OnItemBottomSheetVideoPlayListClicked(MediaDataInfo mediaDataInfo) {
        if (mediaDataInfo != null) {
            Intent intent = new Intent(this, VideoService.class);
            intent.putExtra("ext_action", 7);
            intent.putExtra("ext_video_path", mediaDataInfo.getPath());
            intent.putExtra("ext_position", mediaDataInfo.getTimeWatched());
            intent.putExtra("ext_play_when_ready", true);
            startService(intent);
        }
    }

    /**
     * On ACTION_DOWN, an open panel (playlist sheet, split volume, split brightness or speed) is
     * closed when the touch lands outside its visible rect. The event is then consumed, so the
     * same tap does not also reach the player. The checks run in that order and at most one panel
     * closes per touch. Raw coordinates are used because the rects come from getGlobalVisibleRect,
     * not from a view-local frame.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBinding != null && mBinding.layoutBottomSheetPlayList.layoutPlayList.isShowing()) {
                Rect outRect = new Rect();
                mBinding.layoutBottomSheetPlayList.layoutPlayList.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    mBinding.layoutBottomSheetPlayList.layoutPlayList.hide(true);
                    return true;
                }
            }

            if (mVolumeHelper != null && mVolumeHelper.isShowingSplitVolumeLayout()) {
                ViewGroup splitLayoutParent = mVolumeHelper.getSplitLayoutParent();
                if (splitLayoutParent != null) {
                    Rect outRect = new Rect();
                    splitLayoutParent.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        mVolumeHelper.hideSplitLayoutController();
                        return true;
                    }
                }
            }

            if (mBrightnessHelper != null && mBrightnessHelper.isShowingSplitBrightnessLayout()) {
                ViewGroup splitLayoutParent = mBrightnessHelper.getSplitLayoutParent();
                if (splitLayoutParent != null) {
                    Rect outRect = new Rect();
                    splitLayoutParent.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        mBrightnessHelper.hideSplitLayoutController();
                        return true;
                    }
                }
            }

            if (mSpeedHelper != null && mSpeedHelper.isShowingSpeedLayout()) {
                ViewGroup layoutParent = mSpeedHelper.getLayoutParent();
                if (layoutParent != null) {
                    Rect outRect = new Rect();
                    layoutParent.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        mSpeedHelper.hideLayoutController();
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    /**
     * Applies immersive-sticky fullscreen flags and hides the action bar. It is called again from
     * onResume, on focus gain and from the system UI visibility listener, so bars revealed by the
     * user are hidden again.
     */
    public void hideSystemUi() {
        if (mBinding != null && mBinding.playerView != null) {
            View view = getWindow().getDecorView();
            if (view != null) {
                view.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            }

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                Log.i(TAG, "hideSystemUi: ");
                actionBar.hide();
            }

        }
    }

    /**
     * ViewModelProviders scopes the view model to this activity, so the same instance, with its
     * lock, mute, speed and timer state, survives configuration changes. The factory supplies the
     * repository.
     */
    @Override
    public VideoPlayerViewModel getViewModel() {
        VideoPlayerViewModelFactory factory = new VideoPlayerViewModelFactory(InjectorUtils.provideRepository(this));
        return androidx.lifecycle.ViewModelProviders.of(this, factory).get(VideoPlayerViewModel.class);
    }

    @Override
    public void handleEvents() {
        // Whenever the controller hides, the shortcut menu is scrolled back to its end position,
        // so it looks the same each time the controller reappears.
        mBinding.playerView.setControllerVisibilityListener(visibility -> {
            if (mNightModeHelper != null)
                mNightModeHelper.onVisibilityChange(visibility);
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                scrollShortcutMenuVideoTopEnd();
            }
        });
        mBinding.btnLockOpen.setOnClickListener(this);
        mBinding.btnLockOpen.setOnClickListener(this);
        mBinding.layoutBottomSheetPlayList.btnCloseBottomSheetPlayList.setOnClickListener(this);
        mBinding.layoutBottomSheetPlayList.btnRepeatBottomSheetPlayList.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
        mBtnLock.setOnClickListener(this);
        mBtnPlay.setOnClickListener(this);
        mBtnPause.setOnClickListener(this);
        mBtnPlayList.setOnClickListener(this);
        mBtnSkipNext.setOnClickListener(this);
        mBtnSkipPrev.setOnClickListener(this);
        if (mShortcutMenuVideoAdapter != null)
            mShortcutMenuVideoAdapter.setOnShortcutMenuItemClickListener(this);
        // The lock LiveData drives lockControllChanged, so toggleLock in the view model is the
        // only thing onClick needs to call.
        mViewModel.isLock().observe(this, islock -> {
            if (islock != null) {
                lockControllChanged(islock);
            }
        });
        // Every mute change is applied to the connector and mirrored to shortcut entry 9, the code
        // onShortcutMenuItemClicked handles as mute.
        mViewModel.isMute().observe(this, aBoolean -> {
            if (aBoolean != null) {
                toggleMuteVideo(aBoolean);
                if (mShortcutMenuVideoAdapter != null)
                    mShortcutMenuVideoAdapter.setItemSelected(9, aBoolean);
            }
        });
        if (mBottomSheetVideoPlayListAdapter != null)
            mBottomSheetVideoPlayListAdapter.setOnItemBottomSheetVideoPlayListClickListener(this);
        // Registered here and removed in onDestroy; the listener finishes the screen when the list
        // empties.
        VideoSourceManager.getInstance().addOnPlayListChangedListener(mOnPlayListChangedListener);
        // Lets the screen re-hide system bars whenever the navigation bar becomes visible.
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setOnSystemUiVisibilityChangeListener(mOnSystemUiVisibilityChangeListener);
        }
    }

    /**
     * Binds the controller views, sets up the horizontal shortcut menu and the playlist sheet, and
     * sets the initial window brightness.
     */
    @Override
    public void initViews() {
        mRvShortcutMenu = findViewById(R.id.rv_shortcut_menu);
        mControllerLayout = findViewById(R.id.controller_layout);
        mSeekbarLayout = findViewById(R.id.seekbar_time_layout);
        mToolbarLayout = findViewById(R.id.toolbar_layout);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnMore = findViewById(R.id.btn_more);
        mBtnPlay = findViewById(R.id.btn_play);
        mBtnPause = findViewById(R.id.btn_pause);
        mBtnLock = findViewById(R.id.btn_lock);
        mBtnPlayList = findViewById(R.id.btn_playlist);
        mBtnSkipNext = findViewById(R.id.btn_skip_next);
        mBtnSkipPrev = findViewById(R.id.btn_skip_prev);
        mPreviewTimeBar = findViewById(R.id.preview_timebar_progress);
        mPreviewImage = findViewById(R.id.img_preview);
        mTxtSleepTimer = findViewById(R.id.text_timer);
        mShortcutMenuVideoAdapter = new ShortcutMenuVideoAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvShortcutMenu.setAdapter(mShortcutMenuVideoAdapter);
        mRvShortcutMenu.setLayoutManager(mLinearLayoutManager);
        mRvShortcutMenu.setHasFixedSize(true);
        // Padding is set before scrolling, so scrollShortcutMenuVideoTopEnd can use the extra end
        // space to bring the last items to the start.
        setupShortcutMenuPadding();
        scrollShortcutMenuVideoTopEnd();
        mBottomSheetVideoPlayListAdapter = new BottomSheetVideoPlayListAdapter(this);
        mBinding.layoutBottomSheetPlayList.rvVideoPlayList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.layoutBottomSheetPlayList.rvVideoPlayList.setAdapter(mBottomSheetVideoPlayListAdapter);
        mBinding.layoutBottomSheetPlayList.rvVideoPlayList.setHasFixedSize(true);
        // Seeds the sheet with the list already held by VideoSourceManager; later changes arrive
        // through mOnPlayListChangedListener.
        mBottomSheetVideoPlayListAdapter.setListData(VideoSourceManager.getInstance().getListCurrentData());
        if (getIntent() != null) {
            mBinding.layoutBottomSheetPlayList.txtTitleFolder.setText(getIntent().getStringExtra(EXT_BUCKET_DISPLAY_NAME));
        }
        mPreviewTimeBar.setPreviewLoader(this);

        // Brightness starts from the stored value. When remembering is off it resets to 0.5, half
        // of the 0 to 1 window range, and that value is also stored.
        if (getWindow() != null && getWindow().getAttributes() != null) {
            float brightness = SettingsHelper.getScreenBrightness();
            if (!SettingsHelper.isRememberBrightness(this)) {
                brightness = 0.5f;
                SettingsHelper.setScreenBrightness(brightness);
            }
            getWindow().getAttributes().screenBrightness = brightness;
        }
        // Syncs the mute shortcut with the view model, which keeps its value after recreation,
        // before any observer fires.
        if (mShortcutMenuVideoAdapter != null) {
            Boolean isMute = mViewModel.isMute().getValue();
            if (isMute != null) {
                mShortcutMenuVideoAdapter.setItemSelected(9, isMute);
            }
        }
    }

    /**
     * True while the activity is being destroyed for a configuration change. onPause uses it so a
     * rotation does not pause playback.
     */
    public boolean isRecreating() {
        return isChangingConfigurations();
    }

    /**
     * Called by the PreviewTimeBar while scrubbing. Glide loads the frame of the current video at
     * the scrub position into the preview image, for example 90,000 ms becomes a frame request at
     * 90,000,000 µs.
     */
    @Override
    public void loadPreview(long currentPosition, long max) {
        if (mVideoPlayerConnector != null) {
            MediaMetadataCompat mediaCompatItemPlaying = mVideoPlayerConnector.getCurrentMediaMetaData();
            MediaDataInfo mediaDataInfoItemPlaying = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mediaCompatItemPlaying);
            if (mPreviewImage != null && mediaDataInfoItemPlaying != null && !TextUtils.isEmpty(mediaDataInfoItemPlaying.getPath())) {
                // Frame of the video at the seek position, in microseconds
                RequestOptions requestOptions = new RequestOptions().frame(currentPosition * 1000L);
                com.bumptech.glide.Glide.with(mPreviewImage)
                        .load(mediaDataInfoItemPlaying.getPath())
                        .apply(requestOptions)
                        .placeholder(mPreviewImage.getDrawable())
                        .into(mPreviewImage);
            }
        }
    }

    /**
     * Keeps the sheet in step with the shared playlist. A null or empty list closes the screen,
     * since nothing remains to play.
     */
    private VideoSourceManager.OnPlayListChangedListener mOnPlayListChangedListener = new VideoSourceManager.OnPlayListChangedListener() {
        @Override
        public void onPlayListChanged(List<MediaDataInfo> playList) {
            if (mBottomSheetVideoPlayListAdapter != null) {
                mBottomSheetVideoPlayListAdapter.setListData(playList);
            }
            if (playList == null || playList.isEmpty()) {
                finish();
            }
        }
    };


    /**
     * Overlay permission: the popup is requested only if the permission is now granted. Equalizer:
     * action 6 is sent whatever the result code. Subtitle: both RESULT_OK and a non-empty path are
     * required before action 8 carries the path to the service.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WarningOverlayPermissionDialog.CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            if (canDrawOverlays(this)) {
                requestDataForPopupVideo();
            }
        } else if (requestCode == REQUEST_CODE_EQUALIZER) {
            Intent intent = new Intent(this, VideoService.class);
            intent.putExtra("ext_action", 6);
            startService(intent);
        } else if (requestCode == REQUEST_CODE_CHOOSE_SUBTITLE && resultCode == RESULT_OK) {
            String filePathSelected = "";
            // Starts as an empty string, so a null data intent falls through the isEmpty check
            // without sending anything.
            if (data != null) filePathSelected = data.getStringExtra("file_path_selected");
            if (!TextUtils.isEmpty(filePathSelected)) {
                Intent intent = new Intent(this, VideoService.class);
                intent.putExtra("ext_action", 8);
                intent.putExtra("ext_subtitle_path", filePathSelected);
                startService(intent);
            }
        }
    }

    /**
     * Hides the transient brightness and volume indicators, then shows an ad. The screen finishes
     * from AdManager's close callback through onFinish, not directly here.
     */
    @Override
    public void onBackPressed() {
        onStopTrack();
        AdManager.getInstance().showAds(this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                VideoPlayerActivity.this.onFinish();
            }
        });

    }

    /**
     * Gesture callback; the indicator is shown on the first change and then updated with each new
     * value.
     */
    @Override
    public void onBrightnessChanged(int brightness) {
        if (mBrightnessHelper != null) {
            if (!mBrightnessHelper.isShowingBrightness())
                mBrightnessHelper.showBrightness();
            mBrightnessHelper.changeBrightness(brightness);
        }
    }

    /**
     * Dispatches controller and sheet buttons by view id. btn_play toggles by the connector's
     * play-when-ready flag, so it acts as play and pause. The skip buttons check canSkipToPrev or
     * canSkipToNext first and show a toast at either end of the list. The player buttons return
     * early while the connector is null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPressed();
                break;
            }
            case R.id.btn_more: {
                showMenuVideoMore(v);
                break;
            }
            case R.id.btn_lock_open:
            case R.id.btn_lock: {
                // The lock is toggled 500 ms later, through the tapped view's message queue, and
                // not within this click.
                v.postDelayed(() -> mViewModel.toggleLock(), 500);
                break;
            }
            case R.id.btn_play: {
                if (mVideoPlayerConnector == null) return;
                if (mVideoPlayerConnector.getPlayWhenReady())
                    mVideoPlayerConnector.pause();
                else {
                    mVideoPlayerConnector.play();
                }
                break;
            }
            case R.id.btn_pause: {
                if (mVideoPlayerConnector != null)
                    mVideoPlayerConnector.pause();
                break;
            }
            case R.id.btn_skip_prev: {
                if (mVideoPlayerConnector == null) return;
                if (mVideoPlayerConnector.canSkipToPrev()) {
                    mVideoPlayerConnector.skipToPrevious();
                } else {
                    Toast.makeText(this, getString(R.string.no_previous_video), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.btn_skip_next: {
                if (mVideoPlayerConnector == null) return;
                if (mVideoPlayerConnector.canSkipToNext()) {
                    mVideoPlayerConnector.skipToNext();
                } else {
                    Toast.makeText(this, getString(R.string.no_next_video), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.btn_playlist: {
                boolean isShowing = mBinding.layoutBottomSheetPlayList.layoutPlayList.isShowing();
                if (isShowing)
                    mBinding.layoutBottomSheetPlayList.layoutPlayList.hide(true);
                else {
                    mBinding.layoutBottomSheetPlayList.layoutPlayList.show(true);
                }
                break;
            }
            // Only asks the view model to toggle; the icon and label change later through
            // updateRepeatShuffleUi when the connector reports the new mode.
            case R.id.btn_repeat_bottom_sheet_play_list: {
                mViewModel.toggleRepeatShuffle();
                break;
            }
            case R.id.btn_close_bottom_sheet_play_list: {
                if (mBinding != null) {
                    mBinding.layoutBottomSheetPlayList.layoutPlayList.hide(true);
                }
                break;
            }
        }
    }

    @Override
    public void onClickNegativeButton(Bundle bundle) {

    }

    /**
     * Type 0 matches the type given to WarningDialog in showDialogDeleteVideos. The item deleted
     * is the one stored in the view model when the dialog opened, and nothing is deleted if none
     * is stored.
     */
    @Override
    public void onClickPositiveButton(Bundle bundle) {
        // A default of -1 means a bundle without the type key never triggers a delete.
        if (bundle != null && bundle.getInt("ext_type_warning", -1) == 0) {
            MediaDataInfo video = mViewModel.getVideoToDelete();
            if (video != null) {
                mViewModel.deleteCurrentVideo(video);
            }
        }

    }

    /**
     * Builds the helpers over the binding views, stops PopupVideoService, then binds to
     * VideoService with BIND_AUTO_CREATE. The player itself is only wired up later in
     * onServiceConnected. It also sends the start request (search launches go through
     * initOpenFromSearching), hands the timer Messenger to the service, and may start a sleep
     * timer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mVideoPlayerConnector = new VideoPlayerConnector();
        super.onCreate(savedInstanceState);
        mTxtTitle = findViewById(R.id.txt_display_name);
        mVideoPlayerConnector.addOnVideoMetadataListeners(this);
        mVideoPlayerConnector.addOnVideoRepeatShuffleChangedListener(this);
        mMediaSeekBarHelper = new MediaSeekBarHelper();
        mBrightnessHelper = new BrightnessHelper(this, mBinding.layoutBrightness, mBinding.txtBrightness, mBinding.progressBrightness);
        mVolumeHelper = new VolumeHelper(this, mBinding.layoutVolume, mBinding.txtVolume, mBinding.progressVolume, mBinding.imgVolume);
        mSpeedHelper = new SpeedHelper(this, mVideoPlayerConnector,
                mBinding.includeLayoutSpeedController.layoutControllerRoot,
                mBinding.includeLayoutSpeedController.seekbarSpeed, mBinding.includeLayoutSpeedController.btnCloseSpeedLayoutController);
        // The night-mode helper receives the player view as well, so it can follow controller
        // visibility through onVisibilityChange.
        mNightModeHelper = new NightModeHelper(mBinding.viewNightMode, findViewById(R.id.split_view_night_mode),mBinding.playerView);
        mScreenRatioHelper = new ScreenRatioHelper(this, mBinding.playerView, (AppCompatImageButton) findViewById(R.id.btn_scale));
        mVolumeHelper.setSplitLayoutElement(mBinding.includeLayoutVolumeController.layoutControllerRoot
                , mBinding.includeLayoutVolumeController.icVolumeLayoutController, mBinding.includeLayoutVolumeController.txtVolumeController
                , mBinding.includeLayoutVolumeController.seekbarVolumeLayoutController, mBinding.includeLayoutVolumeController.btnCloseLayoutController);
        mBrightnessHelper.setSplitLayoutElement(mBinding.includeLayoutBrightnessController.layoutControllerRoot
                , mBinding.includeLayoutBrightnessController.txtBrightnessController
                , mBinding.includeLayoutBrightnessController.seekbarBrightnessLayoutController
                , mBinding.includeLayoutBrightnessController.btnCloseBrightnessLayoutController);
        mSpeedHelper.setOnSpeedChangeListener(this);
        mTimerHandler = new TimerHandler();
        mTimerHandler.setOnTimerChangeListener(this);
        // PopupVideoService is stopped before VideoService is bound.
        stopService(new Intent(this, PopupVideoService.class));
        bindService(new Intent(this, VideoService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_OPEN_FROM_SEARCHING, false))
            initOpenFromSearching(savedInstanceState);
        else
            handleIntent(savedInstanceState);
        // Action 4 passes the service a Messenger wrapping mTimerHandler. The handler forwards to
        // this activity's timer listener methods, onTick and onFinish.
        Intent intent = new Intent(this, VideoService.class);
        intent.putExtra("ext_action", 4);
        intent.putExtra("ext_timer_handler", new Messenger(mTimerHandler));
        startService(intent);
        Log.i(TAG, "onCreate: ");

        // A timer from the launching intent above zero replaces any running timer. Otherwise a
        // stored schedule above zero is started with replace set to false. The pause-with-video
        // flag from the intent defaults to the stored setting. For example, an intent value of
        // 600,000 gives a 10-minute replacing timer; with no intent value (-1) and a stored
        // 1,800,000, a 30-minute timer is started without replace.
        long timerScheduleVideo = SettingsHelper.getTimerScheduleVideo();
        boolean isTimerScheduleVideoPauseWhenVideoPause = SettingsHelper.getTimerScheduleVideoPauseWhenVideoPause();
        if (getIntent() != null) {
            long timerScheduleVideoFromIntent = getIntent().getLongExtra(EXT_TIMER_SCHEDULE, -1);
            isTimerScheduleVideoPauseWhenVideoPause = getIntent().getBooleanExtra(EXT_TIMER_SCHEDULE_PAUSE_WHEN_VIDEO_PAUSE, isTimerScheduleVideoPauseWhenVideoPause);
            if (timerScheduleVideoFromIntent > 0) {
                startSleepTimer(timerScheduleVideoFromIntent, isTimerScheduleVideoPauseWhenVideoPause);
            } else if (timerScheduleVideo > 0) {
                startSleepTimer(timerScheduleVideo, isTimerScheduleVideoPauseWhenVideoPause, false);
            }
        } else if (timerScheduleVideo > 0) {
            startSleepTimer(timerScheduleVideo, isTimerScheduleVideoPauseWhenVideoPause, false);
        }
    }

    /**
     * Reply to requestDataForPopupVideo. It is delivered only between onStart and onStop, while
     * this subscriber is registered, and on the main thread. It hands the playback snapshot to the
     * popup and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataForPlayPopupVideo(DataForPopupVideoHolder dataForPopupVideoHolder) {
        if (dataForPopupVideoHolder != null) {
            openPopupVideoWindow(dataForPopupVideoHolder);
        }
    }

    /**
     * Detaches the player view before unbinding, and stops VideoService only when background play
     * is off, so playback outlives this screen only with that setting on. The other steps null out
     * listeners and release the helpers, so no other object keeps a reference to this activity.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        if (mVideoPlayerConnector != null) {
            mVideoPlayerConnector.removeOnVideoMetadataListener(this);
            mVideoPlayerConnector.release();
        }
        mBinding.playerView.setPlayer(null);
        unbindService(mServiceConnection);
        if (!SettingsHelper.getBackgroundPlay())
            stopService(new Intent(this, VideoService.class));
        if (mPreviewTimeBar != null) {
            mPreviewTimeBar.setPreviewLoader(null);
        }
        if (mVideoPlayerGesture != null)
            mVideoPlayerGesture.setOnVideoGestureChangeListener(null);
        if (mBrightnessHelper != null)
            mBrightnessHelper.release();
        if (mVolumeHelper != null)
            mVolumeHelper.release();
        if (mSpeedHelper != null)
            mSpeedHelper.release();
        if (mScreenRatioHelper != null) {
            mScreenRatioHelper.release();
        }
        if (mTimerWindow != null) {
            mTimerWindow.setOnItemClickListener(null);
        }
        if (mTimerHandler != null)
            mTimerHandler.setOnTimerChangeListener(null);
        VideoSourceManager.getInstance().removeOnPlayListChangedListener(mOnPlayListChangedListener);
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setOnSystemUiVisibilityChangeListener(null);
        }
        super.onDestroy();
    }

    /**
     * Runs when the sleep timer reaches its end and from the ad close callback after back press.
     * It hides the timer label and closes the screen.
     */
    @Override
    public void onFinish() {
        mBinding.textTimer.setText("Finished!");
        if (mTxtSleepTimer != null)
            mTxtSleepTimer.setVisibility(View.GONE);
        finish();
    }

    /**
     * TimerWindow row 0 cancels the timer, and rows 1 to 4 start a fixed-length replacing timer.
     * Row 5 runs until the current video ends with the timer pausing alongside the video: a
     * duration of 600,000 ms at position 150,000 gives 450,000 ms. Any other row is ignored.
     */
    @Override
    public void onItemClicked(int position) {
        if (position == 0) {
            stopSleepTimer();
            return;
        }
        long millis = -1;
        if (position == 1) {
            millis = TimerWindow.MINUTES_15;
        } else if (position == 2) {
            millis = TimerWindow.MINUTES_30;
        } else if (position == 3) {
            millis = TimerWindow.MINUTES_45;
        } else if (position == 4) {
            millis = TimerWindow.MINUTES_60;
        } else if (position == 5) {
            if (mVideoPlayerConnector != null) {
                MediaDataInfo video = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                if (video != null) {
                    // Nothing starts when the connector or the current metadata is missing, since
                    // the method returns straight after this branch.
                    millis = video.getDuration() - mVideoPlayerConnector.getCurrentPosition();
                    startSleepTimer(millis, true);
                }
            }
            return;
        } else {
            return;
        }
        startSleepTimer(millis, false);
    }

    /**
     * Popup-menu dispatcher shared by every menu this screen shows. Each repeat-mode choice is
     * stored in SettingsHelper and sent with action 2 using the same number. Order is 0, shuffle
     * all is 1, repeat current is 2 and loop all is 3, the mapping that showMenuRepeatMode and
     * updateRepeatShuffleUi read back. The submenus are anchored to the more button.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete: {
                if (mVideoPlayerConnector != null) {
                    MediaDataInfo itemPlaying = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                    if (itemPlaying != null)
                        showDialogDeleteVideos(itemPlaying);
                }
                return true;
            }
            case R.id.action_properties: {
                if (mVideoPlayerConnector != null) {
                    MediaDataInfo itemPlaying = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                    if (itemPlaying != null)
                        showDetailDialog(itemPlaying);
                }
                return true;
            }
            case R.id.action_shuffle_all: {
                SettingsHelper.setVideoRepeatMode(1);
                Intent intent = new Intent(this, VideoService.class);
                intent.putExtra("ext_action", 2);
                intent.putExtra("ext_repeat_mode", 1);
                startService(intent);
                return true;
            }
            case R.id.action_repeat_mode: {
                showMenuRepeatMode(mBtnMore);
                return true;
            }
            case R.id.action_play_option: {
                showMenuPlayOption(mBtnMore);
                return true;
            }
            // Unlike the shortcut-menu route, isRequestOverlayPermission is not set here, so
            // onResume does not retry after the permission dialog.
            case R.id.action_popup_play: {
                boolean isEnable = canDrawOverlays(this);
                if (isEnable) {
                    requestDataForPopupVideo();
                } else {
                    WarningOverlayPermissionDialog.newInstance().show(getSupportFragmentManager(), "WarningOverlayPermissionDialog");
                }
                return true;
            }
            case R.id.action_others: {
                showMenuOthers(mBtnMore);
                return true;
            }
            case R.id.action_equalizer: {
                startActivityForResult(new Intent(this, EqualizerActivity.class), REQUEST_CODE_EQUALIZER);
                return true;
            }
            case R.id.action_share: {
                if (mVideoPlayerConnector != null) {
                    MediaDataInfo itemPlaying = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
                    if (itemPlaying != null) {
                        ArrayList<MediaDataInfo> list = new ArrayList<>();
                        list.add(itemPlaying);
                        // Shares only the item now playing, wrapped in a one-element list with the
                        // generic video MIME type.
                        ShareUtils.shareFiles(this, list, "video/*");
                    }
                }
                return true;
            }
            case R.id.action_repeat_current: {
                SettingsHelper.setVideoRepeatMode(2);
                Intent intent = new Intent(this, VideoService.class);
                intent.putExtra("ext_action", 2);
                intent.putExtra("ext_repeat_mode", 2);
                startService(intent);
                return true;
            }
            case R.id.action_loop_all: {
                SettingsHelper.setVideoRepeatMode(3);
                Intent intent = new Intent(this, VideoService.class);
                intent.putExtra("ext_action", 2);
                intent.putExtra("ext_repeat_mode", 3);
                startService(intent);
                return true;
            }
            case R.id.action_order: {
                SettingsHelper.setVideoRepeatMode(0);
                Intent intent = new Intent(this, VideoService.class);
                intent.putExtra("ext_action", 2);
                intent.putExtra("ext_repeat_mode", 0);
                startService(intent);
                return true;
            }
            case R.id.action_background_play: {
                toggleBackgroundPlay();
                return true;
            }
        }
        return false;
    }

    /**
     * With background play off, a real pause (not a configuration change, and not multi-window on
     * API 24 and up) first records play-when-ready in the view model, then pauses. onResume uses
     * the recorded value to resume. With background play on, only the player view is detached and
     * the service keeps playing; onResume attaches it again.
     */
    @Override
    public void onPause() {
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        super.onPause();
        if (!SettingsHelper.getBackgroundPlay()) {
            if (mVideoPlayerConnector != null && !isRecreating()) {
                // isInMultiWindowMode exists only from API 24, hence the version check. In
                // multi-window the video keeps playing while another app has focus.
                if (SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode()) {
                    mViewModel.setPlayWhenReady(mVideoPlayerConnector.getPlayWhenReady());
                    mVideoPlayerConnector.pause();
                }
            }
        } else {
            if (SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode()) {
                mBinding.playerView.setPlayer(null);
            }
        }
    }

    /**
     * Reopens each saved overlay without animation, and each overlay that opens also hides the
     * player controller. The ratio index comes back as -1 when it was not saved. A saved remaining
     * time above zero restarts the sleep timer as a replacing timer, with the pause flag kept in
     * the view model.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            boolean isShowBottomSheetPlayList = savedInstanceState.getBoolean(IS_SHOW_BOTTOM_SHEET_PLAY_LIST, false),
                    isShowSplitVolumeLayoutController = savedInstanceState.getBoolean(IS_SHOW_SPLIT_VOLUME_LAYOUT_CONTROLLER, false),
                    isShowSplitBrightnessLayoutController = savedInstanceState.getBoolean(IS_SHOW_SPLIT_BRIGHTNESS_LAYOUT_CONTROLLER, false),
                    isShowSpeedLayoutController = savedInstanceState.getBoolean(IS_SHOW_SPEED_LAYOUT_CONTROLLER, false),
                    isShowSleepTimerWindow = savedInstanceState.getBoolean(IS_SHOW_SLEEP_TIMER_WINDOW, false);
            if (mBinding != null) {
                if (isShowBottomSheetPlayList) {
                    mBinding.layoutBottomSheetPlayList.layoutPlayList.show(false);
                } else {
                    mBinding.layoutBottomSheetPlayList.layoutPlayList.hide(false);
                }
            }
            if (mVolumeHelper != null) {
                if (isShowSplitVolumeLayoutController) {
                    mVolumeHelper.showSplitLayoutController();
                    if (mBinding != null && mBinding.playerView != null)
                        mBinding.playerView.hideController();
                } else {
                    mVolumeHelper.hideSplitLayoutController();
                }
            }

            if (mBrightnessHelper != null) {
                if (isShowSplitBrightnessLayoutController) {
                    mBrightnessHelper.showSplitLayoutController();
                    if (mBinding != null && mBinding.playerView != null)
                        mBinding.playerView.hideController();
                } else {
                    mBrightnessHelper.hideSplitLayoutController();
                }
            }

            if (mSpeedHelper != null) {
                if (isShowSpeedLayoutController) {
                    mSpeedHelper.showLayoutController();
                    if (mBinding != null && mBinding.playerView != null)
                        mBinding.playerView.hideController();
                } else {
                    mSpeedHelper.hideLayoutController();
                }
            }

            if (mScreenRatioHelper != null) {
                mScreenRatioHelper.setScreenRatioIndex(savedInstanceState.getInt(SCREEN_RATIO, -1));
            }

            if (isShowSleepTimerWindow) {
                if (mBinding != null)
                    mBinding.contentMain.post(() -> {
                        showSleepTimerWindow();
                    });
            }

            long sleepTimer = savedInstanceState.getLong(SLEEP_TIMER, 0);
            if (sleepTimer > 0)
                startSleepTimer(sleepTimer, mViewModel.isPauseTimeWhenVideoPause());
        }
    }

    /**
     * Volume keys are pointed at the music stream. Without background play, playback resumes only
     * if it was playing when onPause recorded play-when-ready. With background play, the service
     * player is attached again if onPause detached it.
     */
    @Override
    public void onResume() {
        super.onResume();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Log.i(TAG, "onResume: ");
        hideSystemUi();
        if (!SettingsHelper.getBackgroundPlay()) {
            if (mVideoPlayerConnector != null && mViewModel.getPlayWhenReady()) {
                mVideoPlayerConnector.play();
            }
        } else {
            if (mBinding.playerView.getPlayer() == null) {
                mBinding.playerView.setPlayer(mExoPlayer);
            }
        }

        // Completes a popup request from the shortcut menu that had to go through the overlay
        // permission screen; the flag is cleared first so the check runs only once.
        if (isRequestOverlayPermission) {
            isRequestOverlayPermission = false;
            if (canDrawOverlays(this))
                requestDataForPopupVideo();
        }
    }

    /**
     * Saves the playing item with the player's live position as its watch time. After recreation,
     * handleIntent restarts it at that spot with the saved play-when-ready. The item is skipped
     * while no player is attached. Overlay visibility, ratio index and remaining sleep time are
     * stored too.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mVideoPlayerConnector != null) {
            MediaDataInfo itemPlaying = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mVideoPlayerConnector.getCurrentMediaMetaData());
            if (itemPlaying != null) {
                ExoPlayer exoPlayer = mExoPlayer;
                if (exoPlayer != null) {
                    itemPlaying.setTimeWatched(exoPlayer.getCurrentPosition());
                    outState.putSerializable(ITEM_TO_PLAY, itemPlaying);
                }
            }
            outState.putBoolean(EXT_PLAY_WHEN_READY, mVideoPlayerConnector.getPlayWhenReady());
        }
        if (mVolumeHelper != null)
            outState.putBoolean(IS_SHOW_SPLIT_VOLUME_LAYOUT_CONTROLLER, mVolumeHelper.isShowingSplitVolumeLayout());
        if (mBrightnessHelper != null)
            outState.putBoolean(IS_SHOW_SPLIT_BRIGHTNESS_LAYOUT_CONTROLLER, mBrightnessHelper.isShowingSplitBrightnessLayout());
        if (mSpeedHelper != null)
            outState.putBoolean(IS_SHOW_SPEED_LAYOUT_CONTROLLER, mSpeedHelper.isShowingSpeedLayout());
        if (mScreenRatioHelper != null) {
            outState.putInt(SCREEN_RATIO, mScreenRatioHelper.getScreenRatioIndex());
        }

        if (mTimerWindow != null)
            outState.putBoolean(IS_SHOW_SLEEP_TIMER_WINDOW, mTimerWindow.isShowing());

        if (mBinding != null)
            outState.putBoolean(IS_SHOW_BOTTOM_SHEET_PLAY_LIST, mBinding.layoutBottomSheetPlayList.layoutPlayList.isShowing());

        outState.putLong(SLEEP_TIMER, mViewModel.getTimeLeftToSleep());
    }

    /**
     * Dispatches on the item's action code. 10 takes a screenshot, 9 sets mute from the item's
     * selected state, and 8 stores and applies the item's orientation switch state. 7, 6 and 5
     * open the volume, brightness and speed panels and hide the controller. 4 opens the timer
     * window, 3 the popup player and 2 toggles background play. 0 sets night mode from the
     * selected state, and 11 scrolls the menu to its start. Other codes do nothing.
     */
    @Override
    public void onShortcutMenuItemClicked(ShortcutMenuVideoAdapter.ShortcutMenuItem item, int position) {
        if (item == null) return;
        if (item.getAction() == 10) {
            // The video surface view is captured, not the whole window, so the controls are left
            // out of the image.
            takeScreenShot(mBinding.playerView.getVideoSurfaceView());
            return;
        } else if (item.getAction() == 9) {
            mViewModel.setIsMute(item.isSelected());
            return;
        } else if (item.getAction() == 8) {
            int preOrientationIndex = item.getSwitchState();
            SettingsHelper.setScreenOrientation(preOrientationIndex);
            switchOrientation(preOrientationIndex);
            return;
        } else if (item.getAction() == 7) {
            if (mVolumeHelper != null)
                mVolumeHelper.showSplitLayoutController();
            if (mBinding != null && mBinding.playerView != null)
                mBinding.playerView.hideController();
        } else if (item.getAction() == 6) {
            if (mBrightnessHelper != null)
                mBrightnessHelper.showSplitLayoutController();
            if (mBinding != null && mBinding.playerView != null)
                mBinding.playerView.hideController();
        } else if (item.getAction() == 5) {
            if (mSpeedHelper != null)
                mSpeedHelper.showLayoutController();
            if (mBinding != null && mBinding.playerView != null)
                mBinding.playerView.hideController();
        } else if (item.getAction() == 4) {
            showSleepTimerWindow();
        } else if (item.getAction() == 3) {
            boolean isEnable = canDrawOverlays(this);
            if (isEnable) {
                requestDataForPopupVideo();
            } else {
                // Marks the request so onResume can finish it when the user returns from the
                // permission screen.
                isRequestOverlayPermission = true;
                WarningOverlayPermissionDialog.newInstance().show(getSupportFragmentManager(), "WarningOverlayPermissionDialog");
            }
        } else if (item.getAction() == 2) {
            toggleBackgroundPlay();
        } else if (item.getAction() == 0) {
            mViewModel.setNightMode(item.isSelected());
            if (mNightModeHelper != null) {
                mNightModeHelper.toggleNightMode(item.isSelected());
            }
        } else if (item.getAction() == 11) {
            scrollShortcutMenuVideoToTop();
        }
    }

    /**
     * Speed from the speed panel is stored in the view model only while a connector exists.
     */
    @Override
    public void onSpeedChanged(float speed) {
        if (mVideoPlayerConnector != null)
            mViewModel.setSpeed(speed);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart: ");
        // Registration is paired with the unregister in onStop, so bus events reach this screen
        // only while it is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStartTrack() {

    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Also called from onBackPressed to take down the transient brightness and volume indicators;
     * the split panels are left alone.
     */
    @Override
    public void onStopTrack() {
        if (mBrightnessHelper != null && mBrightnessHelper.isShowingBrightness())
            mBrightnessHelper.hideBrightness();
        if (mVolumeHelper != null && mVolumeHelper.isShowingVolume())
            mVolumeHelper.hideVolume();
    }

    /**
     * A non-negative remaining time is formatted into both timer labels, shown if hidden, and
     * stored in the view model, where onSaveInstanceState reads it. A negative value only hides
     * the label.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished >= 0) {
            String time = Utils.getDurationDisplayString(this, millisUntilFinished);
            mBinding.textTimer.setText(time);
            if (mTxtSleepTimer != null) {
                if (mTxtSleepTimer.getVisibility() != View.VISIBLE)
                    mTxtSleepTimer.setVisibility(View.VISIBLE);
                mTxtSleepTimer.setText(time);
            }
            mViewModel.setTimeLeftToSleep(millisUntilFinished);
        } else {
            if (mTxtSleepTimer != null)
                mTxtSleepTimer.setVisibility(View.GONE);
        }
    }


    /**
     * The preview image is cleared first, so scrubbing a new video does not show a frame of the
     * old one. MediaMetadataCompat.getLong returns 0 for a missing duration, so only metadata with
     * an explicit -1 duration is skipped.
     */
    @Override
    public void onVideoMetadataChanged(MediaMetadataCompat metadata) {
        if (mPreviewImage != null) mPreviewImage.setImageDrawable(null);
        if (metadata != null && metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != -1) {
            String displayName = metadata.getString("key_display_name");
            Log.i(TAG, "onVideoMetadataChanged: " + displayName);
            updateTitle(displayName);
            updateBottomSheetPlayListItemPlaying(metadata);
        }
    }

    /**
     * STATE_NONE while the connector reports the end of play closes the screen. Any other state
     * only switches the play button icon, showing the pause icon while playing.
     */
    @Override
    public void onVideoPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) return;
        if (state.getState() == PlaybackStateCompat.STATE_NONE &&
                mVideoPlayerConnector != null && mVideoPlayerConnector.isEndPlay()) {
            finish();
            return;
        }
        boolean isPlaying = MediaHelper.isPlaying(state);
        if (mBtnPlay != null)
            mBtnPlay.setImageResource(isPlaying ? R.drawable.ic_pause_circle_outline_white : R.drawable.ic_play_circle_outline_white);
    }

    /**
     * Both repeat and shuffle callbacks re-read the stored repeat mode, and the value passed in is
     * not used.
     */
    @Override
    public void onVideoRepeatModeChanged(int repeatMode) {
        updateRepeatShuffleUi();
    }

    @Override
    public void onVideoShuffleModeChanged(boolean isShuffle) {
        updateRepeatShuffleUi();
    }

    /**
     * Replaces the shared current list, which in turn updates the playlist sheet, then
     * handleIntent(null) starts the item from the launching intent. A holder with a null list is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideosToPlaySendFromRepositoryViaEventbus(VideosToPlayHolder holder) {
        if (holder != null && holder.getListVideoToPlay() != null) {
            VideoSourceManager.getInstance().setListCurrentData(holder.getListVideoToPlay());
            handleIntent(null);
        }
    }

    /**
     * Gesture callback; the volume indicator is shown on first change and then updated.
     */
    @Override
    public void onVolumeChanged(int percentage) {
        if (mVolumeHelper != null) {
            if (!mVolumeHelper.isShowingVolume())
                mVolumeHelper.showVolume();
            mVolumeHelper.changeVolume(percentage);
        }
    }

    @Override
    public void onWindowDismiss() {
    }

    /**
     * Reapplies immersive mode whenever focus comes back, for example after a dialog or popup
     * closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "hi:onWindowFocusChanged: " + hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private void openPopupVideoWindow() {
        AppManager.getInstance().setPopupVideoPlaying(true);
        SettingsHelper.setBackgroundPlay(false);
        Intent intent = new Intent(this, PopupVideoService.class);
        startService(intent);
        finish();
    }

    /**
     * Copies the playback snapshot (path, position, subtitle, timer, speed and mute) into
     * PopupVideoService extras. Background play is switched off, so this screen's onDestroy stops
     * VideoService after finish.
     */
    private void openPopupVideoWindow(DataForPopupVideoHolder dataForPopupVideoHolder) {
        AppManager.getInstance().setPopupVideoPlaying(true);
        SettingsHelper.setBackgroundPlay(false);
        Intent intent = new Intent(this, PopupVideoService.class);
        if (dataForPopupVideoHolder != null) {
            intent.putExtra("ext_video_path", dataForPopupVideoHolder.getVideoPath());
            intent.putExtra("ext_position", dataForPopupVideoHolder.getPosition());
            intent.putExtra("ext_subtitle_path", dataForPopupVideoHolder.getSubtitlePath());
            intent.putExtra("ext_video_path_has_subtitle", dataForPopupVideoHolder.getVideoPathHasSubtitle());
            intent.putExtra("ext_timer", dataForPopupVideoHolder.getTimePlayVideoSchedule());
            intent.putExtra("ext_is_pause_timer_when_video_pause", dataForPopupVideoHolder.isPauseTimeScheduleWhenVideoPause());
            intent.putExtra("ext_video_speed", dataForPopupVideoHolder.getSpeed());
            intent.putExtra("ext_is_mute", dataForPopupVideoHolder.isMute());
            if (getIntent() != null) {
                // The folder name is forwarded only from the launching intent; it may be null.
                intent.putExtra("ext_video_bucket_display_name", getIntent().getStringExtra(EXT_BUCKET_DISPLAY_NAME));
            }
        }
        startService(intent);

        finish();
    }

    /**
     * The screenshot thumbnail slides down one screen height while shrinking to 20% and fading to
     * 0.2 alpha over 1 s, then is hidden. All four animators share the 1000 ms duration, so the
     * scaleY end marks the end of the whole set.
     */
    private void playAnimationScreenShot() {
        mBinding.imgSaveScreenShot.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.imgSaveScreenShot, "translationY", 0, Utils.getScreenHeight(this));
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, .2f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, .2f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, .2f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgSaveScreenShot, pvhAlpha);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgSaveScreenShot, pvhScaleX);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.imgSaveScreenShot, pvhScaleY);
        objectAnimator.setDuration(1000);
        alphaAnimator.setDuration(1000);
        scaleXAnimator.setDuration(1000);
        scaleYAnimator.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.start();
        scaleYAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.imgSaveScreenShot.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The reply arrives as a DataForPopupVideoHolder in onDataForPlayPopupVideo.
     */
    private void requestDataForPopupVideo() {
        EventBusManager.getInstance().sendMessageRequestDataForPopupVideo();
    }

    private void scrollShortcutMenuVideoToTop() {
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager.setSmoothScrollbarEnabled(true);
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }


    /**
     * Scrolls so the last four shortcut items start the row: with 12 items the row starts at
     * position 8. Math.max keeps the position at 0 when there are four items or fewer.
     */
    private void scrollShortcutMenuVideoTopEnd() {
        if (mLinearLayoutManager != null && mShortcutMenuVideoAdapter != null) {
            mLinearLayoutManager.scrollToPositionWithOffset(Math.max(0, mShortcutMenuVideoAdapter.getItemCount() - 4), 0);
        }
    }

    /**
     * End padding is the screen width minus room for four 64 dp items and six 5 dp gaps, which
     * lets the last four items scroll to the start. For example, at density 2.0 on a 1080-pixel
     * screen: 1080 - (4 × 128 + 6 × 10) = 508 pixels. The result is clamped at zero, and
     * clipToPadding(false) lets items draw into the padding.
     */
    private void setupShortcutMenuPadding() {
        if (mRvShortcutMenu != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int paddingEnd = (int) Math.max(0f, displayMetrics.widthPixels - (Utils.dpToPx(this, 64f) * 4 + Utils.dpToPx(this, 5) * 6));
            mRvShortcutMenu.setPadding(0, 0, paddingEnd, 0);
            mRvShortcutMenu.setClipToPadding(false);
        }
    }

    /**
     * Runs once the service has delivered a player. It builds the audio focus manager and hands
     * the player to the connector, the seek bar and a new gesture handler. It then reapplies lock,
     * mute, orientation, speed and night mode from the view model and settings.
     */
    public void setupPlayerAfterConnectToService() {
        Log.i(TAG, "setupPlayerAfterConnectToService: ");
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (mVideoPlayerConnector != null) {
            AudioFocusManager audioFocusManager;
            // From API 26 the audio focus manager is given media attributes; older versions get
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusManager = new AudioFocusManager(audioManager, (new AudioAttributes.Builder()).setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build(), (SimpleExoPlayer)this.mExoPlayer);
            } else {
                audioFocusManager = new AudioFocusManager(audioManager, null, (SimpleExoPlayer)this.mExoPlayer);
            }
            mVideoPlayerConnector.setAudioFocusManager(audioFocusManager);
            mVideoPlayerConnector.setExoPlayer(mExoPlayer);
            // A player already READY means playback was running before this bind, so the view
            // model takes the service's current speed and mute instead of its own.
            if (mExoPlayer != null && mExoPlayer.getPlaybackState() == Player.STATE_READY) {
                mViewModel.setSpeed(mVideoPlayerConnector.getSpeed());
                mViewModel.setIsMute(mVideoPlayerConnector.isMute());
            }
        }

        if (SettingsHelper.getBackgroundPlay()) {
            if (mShortcutMenuVideoAdapter != null)
                mShortcutMenuVideoAdapter.setItemSelected(2, true);
        }
        mMediaSeekBarHelper.setPreviewTimeBar(mPreviewTimeBar, mExoPlayer);
        // The gesture handler is built here and not in onCreate because it needs the player, and
        // it starts enabled or disabled by the current lock state.
        mVideoPlayerGesture = new VideoPlayerGesture(this,
                mBinding.playerView,
                mExoPlayer,
                mPreviewTimeBar,
                this,
                mMediaSeekBarHelper);
        mVideoPlayerGesture.setOnVideoGestureChangeListener(this);
        Boolean isLock = mViewModel.isLock().getValue();
        if (isLock != null) {
            mVideoPlayerGesture.setEnable(!isLock);
        }
        mBinding.playerView.setOnTouchListener(mVideoPlayerGesture);
        Boolean isMute = mViewModel.isMute().getValue();
        if (isMute != null) {
            toggleMuteVideo(isMute);
        }

        int preOrientationIndex = SettingsHelper.getScreenOrientation();
        if (mShortcutMenuVideoAdapter != null) {
            mShortcutMenuVideoAdapter.setSwitchState(8, preOrientationIndex);
            if (mViewModel.isNightMode()) {
                mShortcutMenuVideoAdapter.setItemSelected(0, true);
            }
        }
        // Applies the stored orientation after the switch state is set on the shortcut menu, so
        // the menu and the screen agree.
        switchOrientation(preOrientationIndex);
        if (mSpeedHelper != null) {
            mSpeedHelper.setSpeed(mViewModel.getSpeed());
        }

        if (mNightModeHelper != null) {
            mNightModeHelper.toggleNightMode(mViewModel.isNightMode());
        }
    }

    private void showDetailDialog(MediaDataInfo itemPlaying) {
        if (itemPlaying != null) {
            DetailDialog detailDialog = DetailDialog.newInstance(0, itemPlaying, "", "");
            detailDialog.show(getSupportFragmentManager(), "DetailDialog");
        }
    }

    /**
     * Stores the item in the view model, which outlives configuration changes, before showing the
     * dialog. Type 0 is what onClickPositiveButton checks before deleting.
     */
    private void showDialogDeleteVideos(MediaDataInfo itemPlaying) {
        if (itemPlaying == null) return;
        androidx.fragment.app.DialogFragment warningDialog = WarningDialog.newInstance(0, getString(R.string.title_delete_videos_warning), getString(R.string.message_delete_videos_warning), null);
        mViewModel.setVideoToDelete(itemPlaying);
        warningDialog.show(getSupportFragmentManager(), "WarningDialog");
    }

    /**
     * The three submenus are created on first use and reused; each stays anchored to the view
     * passed the first time.
     */
    private void showMenuOthers(View view) {
        if (view == null) return;
        if (mMenuOthers == null) {
            mMenuOthers = new PopupMenu(this, view);
            mMenuOthers.getMenuInflater().inflate(R.menu.menu_others, mMenuOthers.getMenu());
            mMenuOthers.setOnMenuItemClickListener(this);
        }
        mMenuOthers.show();
    }

    private void showMenuPlayOption(View view) {
        if (view == null) return;
        if (mMenuPlayOption == null) {
            mMenuPlayOption = new PopupMenu(this, view);
            mMenuPlayOption.getMenuInflater().inflate(R.menu.menu_play_option, mMenuPlayOption.getMenu());
            mMenuPlayOption.setOnMenuItemClickListener(this);
        }
        Menu menu = mMenuPlayOption.getMenu();

        if (menu != null) {
            MenuItem itemBackgroundPlay = menu.findItem(R.id.action_background_play);
            if (itemBackgroundPlay != null) {
                // The background-play check mark is refreshed from settings on every show, because
                // other controls can flip the setting.
                itemBackgroundPlay.setChecked(SettingsHelper.getBackgroundPlay());
            }
        }

        mMenuPlayOption.show();
    }

    /**
     * Resets every entry to the unchecked icon, then marks the stored mode using the same 0 to 3
     * mapping as onMenuItemClick. A stored value outside 0 to 3 leaves every entry unchecked.
     */
    private void showMenuRepeatMode(View view) {
        if (view == null) return;
        if (mMenuRepeatMode == null) {
            mMenuRepeatMode = new PopupMenu(this, view);
            mMenuRepeatMode.getMenuInflater().inflate(R.menu.menu_repeat_mode, mMenuRepeatMode.getMenu());
            mMenuRepeatMode.setOnMenuItemClickListener(this);
            Utils.showIconPopupMenu(mMenuRepeatMode);
        }

        Menu menu = mMenuRepeatMode.getMenu();
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem itemMenu = menu.getItem(i);
                if (itemMenu != null) {
                    itemMenu.setIcon(R.drawable.ic_radio_button_unchecked_black);
                }
            }
            MenuItem itemMenuSelected = null;
            int index = SettingsHelper.getVideoRepeatMode();
            if (index == 0) {
                itemMenuSelected = menu.findItem(R.id.action_order);
            } else if (index == 1) {
                itemMenuSelected = menu.findItem(R.id.action_shuffle_all);
            } else if (index == 2) {
                itemMenuSelected = menu.findItem(R.id.action_repeat_current);
            } else if (index == 3) {
                itemMenuSelected = menu.findItem(R.id.action_loop_all);
            }

            if (itemMenuSelected != null) {
                itemMenuSelected.setIcon(R.drawable.ic_radio_button_checked_orange);
            }
        }

        mMenuRepeatMode.show();
    }

    private void showMenuVideoMore(View view) {
        if (view == null) return;
        if (mMenuVideoMore == null) {
            mMenuVideoMore = new PopupMenu(this, view);
            mMenuVideoMore.getMenuInflater().inflate(R.menu.menu_video_more, mMenuVideoMore.getMenu());
            mMenuVideoMore.setOnMenuItemClickListener(this);
        }
        mMenuVideoMore.show();
    }

    /**
     * Always asks the service to replace any running timer; used for user choices and restored
     * state.
     */
    private void startSleepTimer(long millis, boolean isPauseTimeScheduleWhenVideoPause) {
        mViewModel.setPauseTimeWhenVideoPause(isPauseTimeScheduleWhenVideoPause);
        Intent intent = new Intent(this, VideoService.class);
        intent.putExtra("ext_action", 3);
        intent.putExtra("ext_is_pause_timer_when_video_pause", isPauseTimeScheduleWhenVideoPause);
        intent.putExtra("ext_timer", millis);
        intent.putExtra("ext_is_replace_timer", true);
        startService(intent);
    }

    /**
     * Lets the caller decide on replacement; onCreate passes false when it starts the stored
     * schedule.
     */
    private void startSleepTimer(long millis, boolean isPauseTimeScheduleWhenVideoPause, boolean isReplaceTimer) {
        mViewModel.setPauseTimeWhenVideoPause(isPauseTimeScheduleWhenVideoPause);
        Intent intent = new Intent(this, VideoService.class);
        intent.putExtra("ext_action", 3);
        intent.putExtra("ext_is_pause_timer_when_video_pause", isPauseTimeScheduleWhenVideoPause);
        intent.putExtra("ext_timer", millis);
        intent.putExtra("ext_is_replace_timer", isReplaceTimer);
        startService(intent);
    }

    private void stopSleepTimer() {
        // Zeroing the stored remaining time means a later save writes 0, so onRestoreInstanceState
        // does not restart the cancelled timer.
        mViewModel.setTimeLeftToSleep(0);
        Intent intent = new Intent(this, VideoService.class);
        intent.putExtra("ext_action", 5);
        startService(intent);
    }

    /**
     * Index 1 lets the system choose, 2 forces portrait and 3 forces landscape; any other index
     * leaves orientation as it is. The orientation is requested only when it differs, since a
     * change of requested orientation can trigger a configuration change.
     */
    private void switchOrientation(int preOrientationIndex) {
        switch (preOrientationIndex) {
            case 1: {
                int orientation = getRequestedOrientation();
                if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
                break;
            }
            case 2: {
                int orientation = getRequestedOrientation();
                if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            }
            case 3: {
                int orientation = getRequestedOrientation();
                if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            }
        }
    }

    /**
     * The overlay is resized to the bitmap's size and cleared before the new bitmap is set, then
     * animated while the view model saves the bitmap. The toast shows the save directory, or
     * "Bitmap null" when capture failed.
     */
    private void takeScreenShot(View viewScreenShot) {
        Bitmap bitmapScreenShot = Utils.screenShot(viewScreenShot);
        String message = "Bitmap null";
        if (bitmapScreenShot != null) {
            ViewGroup.LayoutParams layoutParams = mBinding.imgSaveScreenShot.getLayoutParams();
            layoutParams.width = bitmapScreenShot.getWidth();
            layoutParams.height = bitmapScreenShot.getHeight();
            mBinding.imgSaveScreenShot.setLayoutParams(layoutParams);
            mBinding.imgSaveScreenShot.setImageBitmap(null);
            mBinding.imgSaveScreenShot.setImageBitmap(bitmapScreenShot);
            playAnimationScreenShot();
            mViewModel.saveScreenShotImage(bitmapScreenShot);
            message = ImageUtils.getDirectorSavedScreenShot();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Flips the setting and sends action 0. When background play is now on, the screen closes and
     * onDestroy leaves VideoService running. When it is now off, shortcut entry 2 is unselected.
     */
    private void toggleBackgroundPlay() {
        SettingsHelper.setBackgroundPlay(!SettingsHelper.getBackgroundPlay());
        Intent intent = new Intent(this, VideoService.class);
        intent.putExtra("ext_action", 0);
        startService(intent);
        if (SettingsHelper.getBackgroundPlay()) {
            finish();
        } else {
            if (mShortcutMenuVideoAdapter != null)
                mShortcutMenuVideoAdapter.setItemSelected(2, false);
        }
    }

    /**
     * No-op while the connector is null.
     */
    private void toggleMuteVideo(boolean isMute) {
        if (mVideoPlayerConnector != null) {
            if (isMute) {
                mVideoPlayerConnector.mute();
            } else {
                mVideoPlayerConnector.unMute();
            }
        }
    }

    /**
     * The adapter marks the entry whose path matches the media URI and returns its position. The
     * list scrolls only when that position is within range, so a negative not-found result is
     * ignored. Metadata with a -1 duration is skipped, as in onVideoMetadataChanged.
     */
    private void updateBottomSheetPlayListItemPlaying(MediaMetadataCompat mediaMetadataCompat) {
        if (mediaMetadataCompat != null && mediaMetadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != -1) {
            String mediaUri = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
            if (mBottomSheetVideoPlayListAdapter != null) {
                int positionItemPlaying = mBottomSheetVideoPlayListAdapter.updateItemPlayingByPath(mediaUri);
                if (positionItemPlaying >= 0 && positionItemPlaying < mBottomSheetVideoPlayListAdapter.getItemCount()) {
                    mBinding.layoutBottomSheetPlayList.rvVideoPlayList.scrollToPosition(positionItemPlaying);
                }
            }
        }
    }

    /**
     * Shows the icon and label for stored modes 0 to 3; any other value leaves both unchanged.
     */
    private void updateRepeatShuffleUi() {
        int repeatMode = SettingsHelper.getVideoRepeatMode();
        switch (repeatMode) {
            case 0: {
                mBinding.layoutBottomSheetPlayList.btnRepeatBottomSheetPlayList.setImageResource(R.drawable.ic_shuffle_disabled_white);
                mBinding.layoutBottomSheetPlayList.txtRepeatMode.setText(R.string.order);
                break;
            }
            case 1: {
                mBinding.layoutBottomSheetPlayList.btnRepeatBottomSheetPlayList.setImageResource(R.drawable.ic_shuffle_white);
                mBinding.layoutBottomSheetPlayList.txtRepeatMode.setText(R.string.shuffle_all);
                break;
            }
            case 2: {
                mBinding.layoutBottomSheetPlayList.btnRepeatBottomSheetPlayList.setImageResource(R.drawable.ic_repeat_one_white);
                mBinding.layoutBottomSheetPlayList.txtRepeatMode.setText(R.string.repeat_current);
                break;
            }
            case 3: {
                mBinding.layoutBottomSheetPlayList.btnRepeatBottomSheetPlayList.setImageResource(R.drawable.ic_repeat_white);
                mBinding.layoutBottomSheetPlayList.txtRepeatMode.setText(R.string.loop_all);
                break;
            }
        }
    }

    private void updateTitle(String displayName) {
        if (mTxtTitle != null)
            mTxtTitle.setText(displayName);
    }

    /**
     * Creates the timer window on first use, shows it centred, and hides the controller so the two
     * do not overlap.
     */
    public void showSleepTimerWindow() {
        if (mTimerWindow == null) {
            mTimerWindow = new TimerWindow(this, 0);
            mTimerWindow.setOnItemClickListener(VideoPlayerActivity.this);
        }
        mTimerWindow.showAtCenterScreen();
        if (mBinding != null && mBinding.playerView != null)
            mBinding.playerView.hideController();
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Ignores binders that are not a VideoServiceBinder, and connections that arrive after
            // the binding is gone. Setup runs only when the service returns a non-null player.
            if (service instanceof VideoService.VideoServiceBinder) {
                if (mBinding == null) return;
                VideoService.VideoServiceBinder videoServiceBinder = (VideoService.VideoServiceBinder) service;
                mExoPlayer = videoServiceBinder.getExoPlayerInstance();
                if (mExoPlayer != null) {
                    mBinding.playerView.setPlayer(mExoPlayer);
                    setupPlayerAfterConnectToService();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private View.OnSystemUiVisibilityChangeListener mOnSystemUiVisibilityChangeListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Reacts only when the hide-navigation flag has been cleared, which is when the
            // navigation bar came back; hideSystemUi sets it again.
            if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                hideSystemUi();
            }
        }
    };

    private class SetupBackgroundPlayBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the activity only for its one matching action string; other actions are
            // ignored.
            if ("com.landarel.heena.broadcast_action.finish_setup_background_play".equals(intent.getAction())) {
                finish();
            }
        }
    }
}
