/*
 * Shows a floating video window over other apps and plays the ExoPlayer owned by VideoService
 * inside it. onCreate inflates and sizes the layout, adds it to the WindowManager as a
 * non-focusable overlay, wires the buttons, binds to VideoService and registers on EventBus. Once
 * connected, it attaches the player, installs the drag gesture and requests playback. The service
 * stops itself when the close button is pressed or when a STATE_NONE playback state arrives.
 * onDestroy then detaches the player, removes the window, unbinds and unregisters.
 */
package com.landarel.heena.service.popupvideo;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.AppManager;
import com.landarel.heena.R;
import com.landarel.heena.databinding.LayoutPopupVideoPlayerBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.VideoPlaybackStateHolder;
import com.landarel.heena.service.video.VideoService;
import com.landarel.heena.ui.activity.videoplayer.VideoPlayerActivity;
import com.landarel.heena.ui.gesture.PopupVideoPlayerGesture;
import com.landarel.heena.utilities.Utils;

import com.google.android.exoplayer2.ExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupBindVideoService extends Service {

    private WindowManager mWindowManager;

    public LayoutPopupVideoPlayerBinding mBinding;

    private PopupVideoPlayerGesture mPopupVideoPlayerGesture;

    public ExoPlayer mExoPlayer;

    /**
     * Acts only when the binder is a VideoServiceBinder, the view is inflated and the player is
     * non-null. Otherwise the popup stays without a player or gesture.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof VideoService.VideoServiceBinder) {
                if (mBinding != null) {
                    mExoPlayer = ((VideoService.VideoServiceBinder) service).getExoPlayerInstance();
                    if (mExoPlayer != null) {
                        mBinding.playerView.setPlayer(mExoPlayer);
                        // The touch gesture is installed only here, so the window cannot be
                        // dragged until the service connection delivers a player.
                        setupPlayerAfterConnectToService();
                        EventBusManager.getInstance().sendMessageRequestVideoPlay();
                    }
                }

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Size mode, changed only by changeSizeMode, cycling 1 → 2 → 0 → 1.
     */
    private int mWidthView = 1; //0 is small; 1 is normal; 2 is max
    private AppCompatImageButton mBtnScreenSize;

    @Override
    public void onCreate() {
        super.onCreate();

        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.layout_popup_video_player,
                null,
                false
        );

        // Runs before addView, so the window first appears at normal width. mBtnScreenSize is
        // still null here, so the button keeps its layout icon until the first size change.
        changeSize();
        WindowManager.LayoutParams params;

        // From O on, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    // Shrink the window to wrap the content rather than filling the screen
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    // Display it on top of other application windows
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    // Don't let it grab the input focus, and keep the screen on
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    // Make the underlying application window visible through any transparent parts
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    // Shrink the window to wrap the content rather than filling the screen
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    // Display it on top of other application windows
                    WindowManager.LayoutParams.TYPE_PHONE,
                    // Don't let it grab the input focus, and keep the screen on
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    // Make the underlying application window visible through any transparent parts
                    PixelFormat.TRANSLUCENT);
        }

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // If no WindowManager is available, the view is never added, and onDestroy skips its
        // removal for the same reason.
        if (mWindowManager != null) {
            mWindowManager.addView(mBinding.getRoot(), params);
        }

        initViews();

        Intent intent = new Intent(PopupBindVideoService.this, VideoService.class);
        // BIND_AUTO_CREATE starts VideoService if it is not already running. The connection
        // callback then supplies the player.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not meant to be bound; the popup runs as a started service.
        return null;
    }

    @Override
    public void onDestroy() {
        AppManager.getInstance().setPopupVideoPlaying(false);

        if (mBinding != null) {
            // Detaches the shared player before the view goes away; the player itself belongs to
            // VideoService.
            mBinding.playerView.setPlayer(null);
        }

        if (mWindowManager != null && mBinding != null) {
            mWindowManager.removeView(mBinding.getRoot());
        }

        // Pairs with the bindService in onCreate.
        unbindService(mServiceConnection);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setupPlayerAfterConnectToService() {
        mPopupVideoPlayerGesture = new PopupVideoPlayerGesture(mWindowManager, mBinding.getRoot());
        mBinding.playerView.setOnTouchListener(mPopupVideoPlayerGesture);
    }

    private void initViews() {
        ImageButton btnClose = mBinding.playerView.findViewById(R.id.btn_close);
        ImageButton btnOpenFullScreen = mBinding.playerView.findViewById(R.id.btn_open_full_screen);
        mBtnScreenSize = mBinding.playerView.findViewById(R.id.btn_change_screen_size);

        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the rest of the app to close the video before the popup stops itself.
                    EventBusManager.getInstance().sendMessageRequestCloseVideo();
                    PopupBindVideoService.this.stopSelf();
                }
            });
        }

        if (btnOpenFullScreen != null) {
            btnOpenFullScreen.setOnClickListener(v -> {
                Intent intent = new Intent(PopupBindVideoService.this, VideoPlayerActivity.class);
                // NEW_TASK is required to start an activity from a service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PopupBindVideoService.this.startActivity(intent);
            });
        }

        if (mBtnScreenSize != null){
            mBtnScreenSize.setOnClickListener(v -> {
                changeSizeMode();
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlaybackStateChanged(VideoPlaybackStateHolder playbackStateHolder) {
        if (playbackStateHolder == null || playbackStateHolder.getPlaybackStateCompat() == null){
            return;
        }
        // STATE_NONE is taken to mean the video was closed elsewhere, so the popup ends too.
        if (playbackStateHolder.getPlaybackStateCompat().getState() ==  PlaybackStateCompat.STATE_NONE) {
            //If video is closed, close popup and stop service
            PopupBindVideoService.this.stopSelf();
        }
    }

    private int getScreenSizeWidth(){
        return Utils.getScreenWidth(this);
    }

    private int getScreenSizeHeight(){
        return Utils.getScreenHeight(this);
    }

    private void changeSizeMode(){
        switch (mWidthView){
            case 0:
                mWidthView = 1;
                break;
            case 1:
                mWidthView = 2;
                break;
            case 2:
                mWidthView = 0;
                break;
        }
        changeSize();
    }

    /**
     * Width is a fraction of the shorter screen side, so it fits either orientation. Example: on a
     * 1080×2340 screen the base is 1080, giving 540 (small), 648 (normal) or 756 (max). Only the
     * width changes here. If the view has no layout params, nothing changes.
     */
    private void changeSize(){
        if (mBinding != null){
            int width = Math.min( getScreenSizeWidth(),  getScreenSizeHeight());
            ViewGroup.LayoutParams pr = mBinding.playerView.getLayoutParams();
            if (pr != null){
                if (mWidthView == 0){
                    pr.width = (int) (width * 0.5f);
                    if (mBtnScreenSize != null){
                        mBtnScreenSize.setImageResource(R.drawable.ic_popup_small);
                    }
                } else if (mWidthView == 1){
                    pr.width = (int) (width * 0.6f);
                    if (mBtnScreenSize != null){
                        mBtnScreenSize.setImageResource(R.drawable.ic_popup_normal);
                    }
                } else if (mWidthView == 2){
                    pr.width = (int) (width * 0.7f);
                    if (mBtnScreenSize != null){
                        mBtnScreenSize.setImageResource(R.drawable.ic_popup_max);
                    }
                }
                mBinding.playerView.setLayoutParams(pr);
                mBinding.playerView.requestLayout();
            }
        }
    }
}
