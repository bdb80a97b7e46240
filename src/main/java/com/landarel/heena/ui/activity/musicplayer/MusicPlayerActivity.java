/*
 * Runs the now-playing screen: it drives a media session through MediaBrowserHelper and mirrors
 * the view model's LiveData in the views. onCreate builds the browser helper and the sleep-timer
 * handler before super.onCreate, because handleEvents dereferences mMediaBrowserHelper when it
 * attaches its observers. Once the browser reports a connection, the seek bar gets the controller,
 * a Messenger for sleep-timer ticks is registered with the service, and the visualizer is started
 * through an audio-session-id request. Sleep timer, audio session and equalizer refresh all travel
 * as custom session commands built from the constants below. Menu, bottom-sheet and dialog
 * callbacks come back through the listener interfaces and are forwarded to the view model.
 */
package com.landarel.heena.ui.activity.musicplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.ads.AdManager;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.databinding.ActivityMusicPlayerBinding;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.ui.activity.equalizer.EqualizerActivity;
import com.landarel.heena.ui.base.BaseActivity;
import com.landarel.heena.ui.components.MediaSeekBar;
import com.landarel.heena.ui.dialogs.DetailDialog;
import com.landarel.heena.ui.dialogs.InputNameDialog;
import com.landarel.heena.ui.dialogs.MusicQueueBottomSheetDialog;
import com.landarel.heena.ui.dialogs.NowPlayingMusicMenuMoreDialog;
import com.landarel.heena.ui.dialogs.OnBottomSheetDialogListener;
import com.landarel.heena.ui.dialogs.OnDialogListener;
import com.landarel.heena.ui.dialogs.TimerWindow;
import com.landarel.heena.ui.dialogs.WarningDialog;
import com.landarel.heena.ui.dialogs.playlist.PlaylistBottomSheetDialog;
import com.landarel.heena.utilities.CountDownTimerManager;
import com.landarel.heena.utilities.InjectorUtils;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.ShareUtils;
import com.landarel.heena.utilities.Utils;
import com.landarel.visualizer.VisualizerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MusicPlayerActivity extends BaseActivity<ActivityMusicPlayerBinding, MusicPlayerViewModel> implements View.OnClickListener, MediaSeekBar.OnUpdateTimeMediaListener, OnBottomSheetDialogListener, TimerWindow.OnItemClickListener, OnDialogListener, WarningDialog.OnWarningClickListener, CountDownTimerManager.OnTimerChangeListener {
    /**
     * Custom session command names passed to sendCommand; the playback service must recognise
     * exactly these strings, so renaming one silently disables that feature.
     */
    private static final String KEY_COMMAND_GET_AUDIO_SESSION_ID = "com.landarel.heena.command.get_audio_session_id";
    private static final String KEY_COMMAND_SETUP_CALLBACK_MUSIC_SLEEP_TIME = "com.landarel.heena.command.setup_callback_music_sleep_time";
    private static final String KEY_COMMAND_START_MUSIC_SLEEP_TIME = "com.landarel.heena.command.start_sleep_music_time";
    private static final String KEY_COMMAND_STOP_MUSIC_SLEEP_TIME = "com.landarel.heena.command.stop_sleep_music_time";
    private static final String KEY_COMMAND_GET_CURRENT_MUSIC_POSITION_PLAYING = "com.landarel.heena.command.get_current_music_position_playing";
    private static final String KEY_COMMAND_EQUALIZER_MUSIC = "com.landarel.heena.command.equalizer_music";
    /**
     * Bundle keys for command arguments and for the results the service sends back; both sides
     * have to agree on each key.
     */
    private static final String KEY_EXTRA_MUSIC_TIME_SLEEP = "extra_music_time_sleep";
    private static final String KEY_EXTRA_MUSIC_TIME_SLEEP_PAUSE_WHEN_MEDIA_PAUSE = "extra_music_time_sleep_pause_when_media_pause";
    private static final String KEY_EXTRA_CURRENT_POSITION_MUSIC_PLAYING = "extra_current_position_music_playing";
    private static final String KEY_EXTRA_MUSIC_TIME_SLEEP_HANDLER = "extra_music_time_sleep_handler";
    private static final String KEY_EXTRA_AUDIO_SESSION_ID = "extra_audio_session_id";

    /**
     * Matched in onActivityResult to tell the service to re-apply equalizer settings after the
     * equalizer screen closes.
     */
    private static final int REQUEST_CODE_FOR_EQUALIZER_ACTIVITY = 1;
    /**
     * Matched in onRequestPermissionsResult; any other request code is ignored there.
     */
    private static final int REQUESTS_RECORD_AUDIO = 66;
    private Animation mShowAdAnimation;
    private TimerWindow mTimerWindow;

    /**
     * Handler whose Messenger is handed to the service so sleep-timer ticks reach this activity;
     * its listener is set to this activity in onCreate, which routes ticks to onTick and onFinish.
     */
    private MusicTimerHandler mTimerHandler;

    /**
     * Created in onCreate and given to the view model, so both share one connection; onStart and
     * onStop open and close it.
     */
    public MediaBrowserHelper mMediaBrowserHelper;

    /**
     * Receives the reply to the audio-session-id command. new Handler() binds to the looper of the
     * thread constructing the activity, so the visualizer is set up on that thread.
     */
    private final ResultReceiver mAudioSessionIdResultReceiver = new ResultReceiver(new Handler()) {
        @Override
        public void onReceiveResult(
                int resultCode, Bundle resultData) {
            // A reply without this key yields 0, which is then passed on to the visualizer as the
            // session id.
            int audioSessionId = resultData.getInt(KEY_EXTRA_AUDIO_SESSION_ID);
            setupVisualizer(audioSessionId);
        }
    };

    /**
     * Closes the player when the shared playlist becomes null or empty; registered in handleEvents
     * and removed in onDestroy, so the singleton does not keep a destroyed activity.
     */
    private final MediaSourceManager.OnChangeListener mOnPlayListChangedListener = new MediaSourceManager.OnChangeListener() {
        @Override
        public void onChanged(List<MediaDataInfo> mediaDataInfos) {
            if (mediaDataInfos == null || mediaDataInfos.isEmpty()) {
                finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_player;
    }

    @Override
    public MusicPlayerViewModel getViewModel() {
        // The factory injects the repository; ViewModelProvider returns the same view model
        // instance across configuration changes of this activity.
        MusicPlayerViewModelFactory factory = new MusicPlayerViewModelFactory(InjectorUtils.provideRepository(this));
        return new ViewModelProvider(this, factory).get(MusicPlayerViewModel.class);
    }

    @Override
    public void handleEvents() {
        mBinding.btnBack.setOnClickListener(this);
        mBinding.btnPlayPause.setOnClickListener(this);
        mBinding.btnSkipNext.setOnClickListener(this);
        mBinding.btnSkipPrev.setOnClickListener(this);
        mBinding.btnPlayList.setOnClickListener(this);
        mBinding.btnRepeatShuffle.setOnClickListener(this);
        mBinding.btnEqualizer.setOnClickListener(this);
        mBinding.btnMenuMore.setOnClickListener(this);
        mBinding.btnTimer.setOnClickListener(this);
        mBinding.btnFavorite.setOnClickListener(this);
        mBinding.mediaSeekbar.setOnUpdateTimeMediaListener(this);
        // Each observer ignores null values; image-resource failures are caught and printed so a
        // bad resource id does not crash the screen.
        mViewModel.getMediaBtnPlayPauseRes().observe(this, btnPlayPauseRes -> {
            if (btnPlayPauseRes != null) {
                try {
                    mBinding.btnPlayPause.setImageResource(btnPlayPauseRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The placeholder shows while Glide loads the album art; an album resource of -1 means
        // none, so the default music icon is used instead.
        mViewModel.getNowPlaying().observe(this, mediaDataInfo -> {
            if (mediaDataInfo != null) {
                updateButtonFavorite(mediaDataInfo);
                mBinding.txtTitle.setText(mediaDataInfo.getTitle());
                mBinding.txtArtist.setText(mediaDataInfo.getArtist());
                Glide.with(MusicPlayerActivity.this)
                        .load(mediaDataInfo.getAlbumArtPath())
                        .placeholder(mediaDataInfo.getAlbumRes() != -1 ? mediaDataInfo.getAlbumRes() : R.drawable.ic_default_music)
                        .into(mBinding.imgThumb);
            }
        });
        // Playing starts the thumbnail spin and pausing stops it; STATE_NONE closes the screen
        // because nothing is left to show.
        mViewModel.getLiveDataPlaybackState().observe(this, playbackStateCompat -> {
            if (playbackStateCompat != null) {
                if (MediaHelper.isPlaying(playbackStateCompat)) {
                    mBinding.imgThumb.startRotateAnimation();
                } else if (MediaHelper.isPause(playbackStateCompat)) {
                    mBinding.imgThumb.stopRotateAnimation();
                } else if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_NONE) {
                    finish();
                }
            }
        });
        mViewModel.getMediaRepeatShuffleBtnRes().observe(this, btnRepeatShuffleRes -> {
            if (btnRepeatShuffleRes != null) {
                try {
                    mBinding.btnRepeatShuffle.setImageResource(btnRepeatShuffleRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The media controller exists only after connecting, so every controller-dependent setup
        // waits here, and it reruns on each reconnection after onStart.
        mMediaBrowserHelper.isConnected().observe(this, isConnected -> {
            if (isConnected != null && isConnected) {
                mBinding.mediaSeekbar.setMediaController(mMediaBrowserHelper.getMediaController());
                setupSleepTimerCallback();
                checkPermissionForVisualizer();
            }
        });

        MediaSourceManager.getInstance().addOnChangeListener(mOnPlayListChangedListener);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * With RECORD_AUDIO granted the session id is requested at once; otherwise the request
     * continues in onRequestPermissionsResult after the user answers.
     */
    private void checkPermissionForVisualizer() {
        if (Utils.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO)) {
            mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_GET_AUDIO_SESSION_ID, null, mAudioSessionIdResultReceiver);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUESTS_RECORD_AUDIO);
        }
    }

    /**
     * Wraps mTimerHandler in a Messenger so the service can post countdown messages into this
     * activity's handler.
     */
    private void setupSleepTimerCallback() {
        if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_EXTRA_MUSIC_TIME_SLEEP_HANDLER, new Messenger(mTimerHandler));
            mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_SETUP_CALLBACK_MUSIC_SLEEP_TIME, bundle, null);
        }
    }

    /**
     * Sends the same command with a null Messenger, which is how the timer callback is cleared;
     * called from onStop.
     */
    private void removeSleepTimerCallback() {
        if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_EXTRA_MUSIC_TIME_SLEEP_HANDLER, null);
            mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_SETUP_CALLBACK_MUSIC_SLEEP_TIME, bundle, null);
        }
    }

    /**
     * The equalizer opens only from the ad's close callback, so the screen appears after the ad is
     * dismissed.
     */
    public void loadAdsFullBeforeGoToEqualizerScreen() {
        AdManager.getInstance().showAds(this, new AdManager.OnClose() {
            @Override
            public void onclick() {
                openEqualizerScreen();
            }
        });
    }

    /**
     * time is the countdown length in milliseconds; the flag tells the service whether the
     * countdown should pause while playback is paused. Nothing is sent when the controller is
     * unavailable.
     */
    public void startSleepTimer(long time, boolean shouldPauseWhenMusicPause) {
        if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(KEY_EXTRA_MUSIC_TIME_SLEEP, time);
            bundle.putBoolean(KEY_EXTRA_MUSIC_TIME_SLEEP_PAUSE_WHEN_MEDIA_PAUSE, shouldPauseWhenMusicPause);
            mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_START_MUSIC_SLEEP_TIME, bundle, null);
        }
    }

    private void stopSleepTimer() {
        if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
            mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_STOP_MUSIC_SLEEP_TIME, null, null);
        }
    }


    /**
     * The window is created once and reused, keeping its listener; the second constructor argument
     * is passed through as given.
     */
    private void showSleepTimerWindow() {
        if (mTimerWindow == null) {
            mTimerWindow = new TimerWindow(this, 1);
            mTimerWindow.setOnItemClickListener(this);
        }
        mTimerWindow.showAtCenterScreen();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_play_pause:
                mViewModel.onPlayPause();
                break;
            case R.id.btn_skip_next:
                mViewModel.skipToNext();
                break;
            case R.id.btn_skip_prev:
                mViewModel.skipToPrev();
                break;
            case R.id.btn_play_list:
                // The current media id is parsed as a number for the queue sheet; a non-numeric or
                // missing id leaves -1.
                MediaMetadataCompat mediaMetadataCompat = mViewModel.getCurrentMediaMetadata();
                if (mediaMetadataCompat != null) {
                    int playListId = -1;
                    try {
                        playListId = Integer.parseInt(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MusicQueueBottomSheetDialog.newInstance(playListId).show(getSupportFragmentManager(), "MusicQueueBottomSheetDialog");
                }
                break;
            case R.id.btn_repeat_shuffle:
                mViewModel.toggleRepeatShuffle();
                break;
            case R.id.btn_equalizer:
                loadAdsFullBeforeGoToEqualizerScreen();
                break;
            case R.id.btn_menu_more:
                new NowPlayingMusicMenuMoreDialog().show(getSupportFragmentManager(), "NowPlayingMusicMenuMoreDialog");
                break;
            case R.id.btn_timer:
                showSleepTimerWindow();
                break;
            case R.id.btn_favorite:
                // The selection is flipped first and the new state then passed on, so the view
                // model receives the state the user now sees.
                mBinding.btnFavorite.setSelected(!mBinding.btnFavorite.isSelected());
                mViewModel.toggleFavorite(mBinding.btnFavorite.isSelected());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate because handleEvents uses the helper; the handler's listener
        // is set before any tick can arrive.
        mMediaBrowserHelper = new MediaBrowserHelper(this, MediaPlaybackService.class);
        mTimerHandler = new MusicTimerHandler();
        mTimerHandler.setOnTimerChangeListener(this);
        super.onCreate(savedInstanceState);

        mViewModel.setMediaBrowserHelper(mMediaBrowserHelper);
        // The animation has an empty listener and is only kept so onDestroy can cancel it if it is
        // still running.
        mShowAdAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        if (mShowAdAnimation != null) {
            mShowAdAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the seek bar, the playlist listener and the visualizer before the views go
        // away, so no callback reaches a destroyed activity.
        mBinding.mediaSeekbar.disconnectController();
        mBinding.mediaSeekbar.setOnUpdateTimeMediaListener(null);
        MediaSourceManager.getInstance().removeOnChangeListener(mOnPlayListChangedListener);
        VisualizerManager.getInstance().release();
        if (mShowAdAnimation != null && !mShowAdAnimation.hasEnded()) {
            mShowAdAnimation.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onUpdateDuration(long duration) {
        // Both seek-bar callbacks format milliseconds through the same helper, keeping duration
        // and position in one format.
        mBinding.txtDuration.setText(Utils.getDurationDisplayString(this, duration));
    }

    @Override
    public void onUpdateTimePlayed(long timePlayed) {
        mBinding.txtPosition.setText(Utils.getDurationDisplayString(this, timePlayed));
    }

    /**
     * Shown when a new playlist name already exists; the OK button only closes the dialog.
     */
    private void showAlertWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.message_warning_play_list_name_existed);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {

        });
        builder.create().show();
    }

    private void updateButtonFavorite(MediaDataInfo mediaDataInfo) {
        if (mediaDataInfo != null) {
            mBinding.btnFavorite.setSelected(mediaDataInfo.isFavorite());
        }
    }

    /**
     * Starts capture into the visualizer view for the given session id, passing the system
     * AudioManager.
     */
    public void setupVisualizer(int audioSessionId) {
        VisualizerManager.getInstance().startCapture(mBinding.visualizerView, audioSessionId, (AudioManager) getSystemService(AUDIO_SERVICE));
    }

    public void openEqualizerScreen() {
        Intent intent = new Intent(this, EqualizerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_FOR_EQUALIZER_ACTIVITY);
    }

    @Override
    public void onAction(int viewId) {
        // 0: add to playlist, 1: delete, 2: share, 3: show details
        if (viewId == 0) {
            PlaylistBottomSheetDialog playlistBottomSheetDialog = new PlaylistBottomSheetDialog();
            playlistBottomSheetDialog.show(getSupportFragmentManager(), "PlaylistSheetDialog");
        } else if (viewId == 1) {
            // Warning type 0 means delete the current song; confirmation arrives in
            // onClickPositiveButton, which checks that type.
            WarningDialog dialog = WarningDialog.newInstance(0, getString(R.string.delete_title_dialog), getString(R.string.delete_music_message), null);
            dialog.show(getSupportFragmentManager(), "WarningDialog");
        } else if (viewId == 2) {
            if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
                // The playing item's metadata is converted and wrapped in a one-element list for
                // sharing; nothing happens if conversion yields null.
                MediaDataInfo mediaDataInfo = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mMediaBrowserHelper.getMediaController().getMetadata());
                if (mediaDataInfo != null) {
                    ArrayList<MediaDataInfo> data = new ArrayList<>();
                    data.add(mediaDataInfo);
                    ShareUtils.shareFiles(this, data, "audio/*");
                }
            }
        } else if (viewId == 3) {
            if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
                MediaDataInfo mediaDataInfo = MediaHelper.fromMediaMetadataCompatToMediaDataInfo(mMediaBrowserHelper.getMediaController().getMetadata());
                if (mediaDataInfo == null) return;
                // Shows details for the current item; the method returns early when there is no
                // metadata to show.
                DetailDialog detailDialog = DetailDialog.newInstance(0, mediaDataInfo, "", "");
                detailDialog.show(getSupportFragmentManager(), "DetailDialog");
            }
        }
    }

    @Override
    public void onAction(int viewId, MediaDataInfo mediaDataInfo) {
        // Falls through to the interface's default handling; this activity adds nothing for
        // item-specific actions.
        OnBottomSheetDialogListener.super.onAction(viewId, mediaDataInfo);
    }

    @Override
    public void onAction(int viewId, Bundle data) {
        switch (viewId) {
            case 11: // playlist picked
                if (data != null) {
                    try {
                        // The picked playlist arrives as a serializable under "extra_item_pick"; a
                        // wrong type makes the cast throw, which is caught and printed.
                        PlayListCount playListCount = (PlayListCount) data.getSerializable("extra_item_pick");
                        if (playListCount != null) {
                            mViewModel.addCurrentSongToPlayList(playListCount, mViewModel.getNowPlaying().getValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 13: // create new playlist
                // Type 1 marks this name dialog as playlist creation; onDialogAction handles only
                // that type.
                InputNameDialog dialog = InputNameDialog.newInstance(1, null, getString(R.string.create_playlist));
                dialog.show(getSupportFragmentManager(), "InputNameDialog");
                break;
            case 12: // favorites
                mViewModel.addCurrentSongToFavorite(mViewModel.getNowPlaying().getValue());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickPositiveButton(Bundle data) {
        if (data != null) {
            // A missing type gives -1, which matches no action.
            int type = data.getInt("ext_type_warning", -1);

            // 0: delete current song
            if (type == 0) {
                mViewModel.deleteCurrentSong(mViewModel.getNowPlaying().getValue());
            }
        }
    }

    @Override
    public void onClickNegativeButton(Bundle data) {

    }

    @Override
    public void onDialogAction(int type, Bundle data) {
        // The name is trimmed before use and blank names are dropped; for example "  Road  "
        // becomes "Road" while "   " creates nothing.
        if (type == 1 && data != null) {
            String name = data.getString("ext_name_input");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
                // The listener reports whether the name was already taken, and a warning is shown
                // only in that case.
                mViewModel.createPlayListAndAddCurrentSongToPlayList(name.trim(), mViewModel.getNowPlaying().getValue(), new OnCreatePlayListListener() {
                    @Override
                    public void onPlayListNameExisted(String playListName, boolean isExisted) {
                        if (isExisted) {
                            showAlertWarning();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the hardware volume keys adjust music volume while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects to the playback service; the isConnected observer then finishes setup.
        mMediaBrowserHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer callback is cleared before the helper stops, since clearing needs the
        // controller to still be available.
        removeSleepTimerCallback();
        mMediaBrowserHelper.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == REQUESTS_RECORD_AUDIO) {
            // A denial leaves the visualizer off; the check runs again on the next connection.
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_GET_AUDIO_SESSION_ID, null, mAudioSessionIdResultReceiver);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh command is sent whatever the result code, so the service re-reads equalizer
        // settings every time that screen returns.
        if (requestCode == REQUEST_CODE_FOR_EQUALIZER_ACTIVITY) {
            if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
                mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_EQUALIZER_MUSIC, null, null);
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Timer menu positions: 0 cancels, 1 to 4 are 15, 30, 45 and 60 minutes, and 5 runs to the
        // end of the song; for example position 2 gives 1,800,000 ms. Any other position does
        // nothing.
        if (position == 0) {
            stopSleepTimer();
        } else {
            long time = 0;
            if (position == 1) {
                time = TimeUnit.MINUTES.toMillis(15);
            } else if (position == 2) {
                time = TimeUnit.MINUTES.toMillis(30);
            } else if (position == 3) {
                time = TimeUnit.MINUTES.toMillis(45);
            } else if (position == 4) {
                time = TimeUnit.MINUTES.toMillis(60);
            } else if (position == 5) {
                //to ending song
                if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
                    // Asks the service for the playback position, then sets the timer to the
                    // remaining time: a 240,000 ms track at 90,000 ms gives 150,000 ms, with
                    // pausing tied to playback. A reply without the key uses -1, making the time
                    // duration + 1.
                    mMediaBrowserHelper.getMediaController().sendCommand(KEY_COMMAND_GET_CURRENT_MUSIC_POSITION_PLAYING, null, new ResultReceiver(new Handler()) {
                        @Override
                        public void onReceiveResult(
                                int resultCode, Bundle resultData) {
                            super.onReceiveResult(resultCode, resultData);
                            if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
                                MediaMetadataCompat mediaMetadataCompat = mMediaBrowserHelper.getMediaController().getMetadata();
                                if (mediaMetadataCompat != null) {
                                    long duration = mediaMetadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
                                    if (resultData != null) {
                                        long currentPositionByMillis = resultData.getLong(KEY_EXTRA_CURRENT_POSITION_MUSIC_PLAYING, -1);
                                        startSleepTimer(duration - currentPositionByMillis, true);
                                    }
                                }
                            }
                        }
                    });
                }
                // Returns because the timer is started asynchronously in the receiver above, not
                // by the fixed-time call below.
                return;
            } else {
                return;
            }
            startSleepTimer(time, false);
        }
    }

    @Override
    public void onWindowDismiss() {

    }

    @Override
    public void onFinish() {
        // When the service reports the countdown is over, the label is hidden and the screen
        // closes.
        mBinding.textTimer.setText("Finished!");
        mBinding.textTimer.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Formats minutes and the remaining seconds, for example 125,000 ms gives 2 minutes and
        // 125 % 60 = 5 seconds, shown as "02:05"; minutes are not capped, so 60 minutes shows
        // "60:00". A negative value hides the label.
        if (millisUntilFinished >= 0) {
            if (mBinding.textTimer.getVisibility() != View.VISIBLE) {
                mBinding.textTimer.setVisibility(View.VISIBLE);
            }
            mBinding.textTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
        } else {
            mBinding.textTimer.setVisibility(View.GONE);
        }
    }
}
