/*
 * Shows a compact now-playing bar with one row for music and one for video, each with a title,
 * position and duration text, and play/pause, close and queue buttons. Whenever a state update
 * shows one row, it hides the other. Music state comes from a MediaBrowserHelper bound to
 * MediaPlaybackService through LiveData observers, while video state, metadata and the player
 * arrive as EventBus messages handled on the main thread. The host activity must forward its
 * lifecycle: create builds the helper and wires listeners, start connects and registers on
 * EventBus, resume asks for the current video state, and stop and destroy undo these steps.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.landarel.heena.R;
import com.landarel.heena.databinding.ViewMiniMediaPlayingBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.VideoMetadataHolder;
import com.landarel.heena.eventbus.VideoPlaybackStateHolder;
import com.landarel.heena.eventbus.VideoPlayerHolder;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.activity.main.TimeDurationHelper;
import com.landarel.heena.ui.activity.main.VideoTimeDurationHelper;
import com.landarel.heena.ui.activity.musicplayer.MusicPlayerActivity;
import com.landarel.heena.ui.activity.videoplayer.VideoPlayerActivity;
import com.landarel.heena.utilities.MediaHelper;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * Acts as its own click listener, so every clickable child goes through the single onClick, which
 * dispatches on the view id.
 */
public class MiniMediaPlayingView extends RelativeLayout implements View.OnClickListener{

	// Marker for an unknown duration
	private static final long TIME_UNSET = -9223372036854775807L;

	public ViewMiniMediaPlayingBinding mBinding;

	/**
	 * Created only in onActivityCreate and null before that, which is why every use checks it
	 * first.
	 */
	public MediaBrowserHelper mMediaBrowserHelper;

	/**
	 * Created in init, it gets the media controller once the service connects and reports music
	 * position and duration through mOnUpdateTimeMusicListener.
	 */
	public TimeDurationHelper mMusicTimeDurationHelper;

	/**
	 * Gets its player from onVideoPlayerSendFromServiceViaEventbus and reports through
	 * mOnUpdateTimeVideoListener.
	 */
	private VideoTimeDurationHelper mVideoTimeDurationHelper;

	private OnOpenMusicQueueListener mOnOpenMusicQueueListener;

	private OnOpenVideoQueueListener mOnOpenVideoQueueListener;

	/**
	 * The four flags below all default to true; onClick reads them as well, so turning one off
	 * both hides its button and ignores taps on it.
	 */
	private boolean mIsEnableCloseMusic = true;

	private boolean mIsEnableCloseVideo = true;

	private boolean mIsEnableShowQueueMusic = true;

	private boolean mIsEnableShowQueueVideo = true;

	/**
	 * A null or false value is ignored, so after a disconnect the time helper keeps whatever
	 * controller it was last given.
	 */
	private Observer<Boolean> mIsMusicServiceConnectedObserver = new Observer<Boolean>() {
		@Override
		public void onChanged(@Nullable Boolean isConnected) {
			if(isConnected != null && isConnected){
				if (mMusicTimeDurationHelper != null) {
					mMusicTimeDurationHelper.setMediaController(mMediaBrowserHelper.getMediaController());
				}
			}
		}

	};

	/**
	 * Null metadata leaves the previous title on screen.
	 */
	private Observer<MediaMetadataCompat> mMediaMetadataCompatObserver = new Observer<MediaMetadataCompat>() {
		@Override
		public void onChanged(@Nullable MediaMetadataCompat mediaMetadataCompat) {
			if(mediaMetadataCompat != null){
				mBinding.txtTitle.setText(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
			}
		}
	};

	/**
	 * Adds a trailing slash after the position so txtPosition and txtDuration read as a
	 * position/duration pair.
	 */
	private MediaSeekBar.OnUpdateTimeMediaListener mOnUpdateTimeMusicListener = new MediaSeekBar.OnUpdateTimeMediaListener() {
		
		@Override
		public void onUpdateTimePlayed(long currentDurationMs) {
			mBinding.txtPosition.setText(String.format(Locale.getDefault(), "%s/", Utils.getDurationDisplayString(getContext(), currentDurationMs)));
		}
		
		@Override
		public void onUpdateDuration(long totalDuration) {
			mBinding.txtDuration.setText(Utils.getDurationDisplayString(getContext(), totalDuration));
		}

	};

	private MediaSeekBar.OnUpdateTimeMediaListener mOnUpdateTimeVideoListener = new MediaSeekBar.OnUpdateTimeMediaListener() {

		@Override
		public void onUpdateTimePlayed(long currentDurationMs) {
			mBinding.txtPositionVideo.setText(String.format(Locale.getDefault(), "%s/", Utils.getDurationDisplayString(getContext(), currentDurationMs)));
		}

		@Override
		public void onUpdateDuration(long totalDuration) {
			mBinding.txtDurationVideo.setText(Utils.getDurationDisplayString(getContext(), totalDuration));
			// The raw value is written first and then replaced: when totalDuration equals
			// TIME_UNSET, the text becomes the display string for 0 instead.
			if(totalDuration == TIME_UNSET){
				mBinding.txtDurationVideo.setText(Utils.getDurationDisplayString(getContext(), 0));
			}
		}

	};

	/**
	 * Drives the music row's icon and visibility from each playback state the service publishes.
	 */
	private Observer<PlaybackStateCompat> mPlaybackStateCompatObserver = new Observer<PlaybackStateCompat>() {
		@Override
		public void onChanged(@Nullable PlaybackStateCompat playbackStateCompat) {
			if(playbackStateCompat != null){
				// Every non-null state sets the icon: the pause icon while playing and the play
				// icon for any other state.
				mBinding.btnPlayPause.setImageResource((MediaHelper.isPlaying(playbackStateCompat)) ? R.drawable.ic_pause : R.drawable.ic_play);
				
				 // STATE_NONE hides the music row; any other state shows it and hides the video
				 // row.
				 if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_NONE) {
					 mBinding.miniMusicLayout.setVisibility(View.GONE);
				 } else {
					 mBinding.miniMusicLayout.setVisibility(View.VISIBLE);
					 mBinding.miniVideoLayout.setVisibility(View.GONE);
				 }

				 if(mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null){
					 // Asks the service for the current track's duration. The reply comes back
					 // later through a ResultReceiver whose Handler is bound to the looper of the
					 // thread running this observer.
					 mMediaBrowserHelper.getMediaController().sendCommand("com.landarel.heena.command.get_current_music_duration", null, new ResultReceiver(new Handler()){
						@Override
						protected void onReceiveResult(int resultCode, Bundle resultData) {
							super.onReceiveResult(resultCode, resultData);
							if(resultData != null){
								// A missing extra also yields TIME_UNSET. For example, no duration
								// with zero items in the media source hides the row, while the
								// same reply with three queued items leaves it visible.
								long musicDuration = resultData.getLong("extra_music_duration", TIME_UNSET);
								int mediaSource = (MediaSourceManager.getInstance().getCurrentMediaSource() != null) ? MediaSourceManager.getInstance().getCurrentMediaSource().getSize() : 0;
								if(musicDuration == TIME_UNSET && mediaSource == 0){
									mBinding.miniMusicLayout.setVisibility(View.GONE);
								}
							}
							
						}
					 });
				 }
				
			}
		}
		
	};

	/**
	 * Each constructor runs init, so the binding and both time helpers exist before any setter can
	 * be called.
	 */
	public MiniMediaPlayingView(Context context) {
		super(context);
		init();
	}
	
	public MiniMediaPlayingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public MiniMediaPlayingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Stores the flag for onClick and updates the button's visibility at once.
	 */
	public void setEnableShowQueueMusic(boolean isEnableShowQueueMusic) {
		mIsEnableShowQueueMusic = isEnableShowQueueMusic;
		mBinding.btnQueue.setVisibility(isEnableShowQueueMusic ? VISIBLE : GONE);
	}

	public void setOnOpenMusicQueueListener(OnOpenMusicQueueListener onOpenMusicQueueListener) {
		mOnOpenMusicQueueListener = onOpenMusicQueueListener;
	}

	public void setEnableShowQueueVideo(boolean isEnableShowQueueVideo) {
		mIsEnableShowQueueVideo = isEnableShowQueueVideo;
		mBinding.btnQueueVideo.setVisibility(isEnableShowQueueVideo ? VISIBLE : GONE);
	}

	public void setOnOpenVideoQueueListener(OnOpenVideoQueueListener onOpenVideoQueueListener) {
		mOnOpenVideoQueueListener = onOpenVideoQueueListener;
	}

	/**
	 * Inflates the layout and attaches it to this view. At this point the close flags still hold
	 * their true defaults, so both close buttons start out visible.
	 */
	private void init() {
		mBinding = DataBindingUtil
				.inflate(LayoutInflater.from(getContext()), R.layout.view_mini_media_playing, MiniMediaPlayingView.this, true);

		mMusicTimeDurationHelper = new TimeDurationHelper();

		mVideoTimeDurationHelper = new VideoTimeDurationHelper();

		mBinding.btnClose.setVisibility(mIsEnableCloseMusic ? VISIBLE : GONE);

		mBinding.btnCloseVideo.setVisibility(mIsEnableCloseVideo ? VISIBLE : GONE);

	}

	public void setEnableCloseMusic(boolean isEnableClose) {
		mIsEnableCloseMusic = isEnableClose;
		mBinding.btnClose.setVisibility(isEnableClose ? VISIBLE : GONE);
	}

	public void setEnableCloseVideo(boolean isEnableClose) {
		mIsEnableCloseVideo = isEnableClose;
		mBinding.btnCloseVideo.setVisibility(isEnableClose ? VISIBLE : GONE);
	}

	/**
	 * Without this call the helper stays null, so start, stop, the music observers and music taps
	 * do nothing.
	 */
	public void onActivityCreate() {
		mMediaBrowserHelper = new MediaBrowserHelper(getContext(), MediaPlaybackService.class);
		handleEvents();
	}

	/**
	 * Observers added with observeForever are not tied to any lifecycle, so they stay attached
	 * until removed here; the time listeners are also detached.
	 */
	public void onActivityDestroy() {
		if(mMediaBrowserHelper != null) {
			mMediaBrowserHelper.getPlaybackState().removeObserver(mPlaybackStateCompatObserver);
			mMediaBrowserHelper.nowPlaying().removeObserver(mMediaMetadataCompatObserver);
			mMediaBrowserHelper.isConnected().removeObserver(mIsMusicServiceConnectedObserver);
		}
		if(mMusicTimeDurationHelper != null) {
			mMusicTimeDurationHelper.setOnUpdateTimeMediaListener(null);
		}
		if(mVideoTimeDurationHelper != null){
			mVideoTimeDurationHelper.setOnUpdateTimeMediaListener(null);
		}
	}

	/**
	 * The replies arrive through the Subscribe methods below, which only receive them while the
	 * view is registered between start and stop.
	 */
	public void onActivityResume() {
		EventBusManager.getInstance().sendMessageRequestVideoPlaybackStateAndData();

		EventBusManager.getInstance().sendMessageRequestVideoPlayer();
	}

	public void onActivityStart() {
		if (mMediaBrowserHelper != null) {
			mMediaBrowserHelper.onStart();
		}
		// Registration here and unregistration in onActivityStop must alternate, since EventBus
		// rejects registering the same subscriber twice.
		EventBus.getDefault().register(MiniMediaPlayingView.this);
	}

	public void onActivityStop() {
		if (mMediaBrowserHelper != null) {
			mMediaBrowserHelper.onStop();
		}
		// The video row stays hidden until a non-NONE video state arrives again with background
		// play enabled.
		mBinding.miniVideoLayout.setVisibility(GONE);
		EventBus.getDefault().unregister(MiniMediaPlayingView.this);
	}

	private void handleEvents() {
		mBinding.miniMusicLayout.setOnClickListener(this);
		mBinding.btnPlayPause.setOnClickListener(this);
		mBinding.btnClose.setOnClickListener(this);
		mBinding.btnQueue.setOnClickListener(this);

		mBinding.miniVideoLayout.setOnClickListener(this);
		mBinding.btnPlayPauseVideo.setOnClickListener(this);
		mBinding.btnCloseVideo.setOnClickListener(this);
		mBinding.btnQueueVideo.setOnClickListener(this);

		if (mMediaBrowserHelper != null) {
			mMediaBrowserHelper.getPlaybackState().observeForever(mPlaybackStateCompatObserver);
			mMediaBrowserHelper.nowPlaying().observeForever(mMediaMetadataCompatObserver);
			mMediaBrowserHelper.isConnected().observeForever(mIsMusicServiceConnectedObserver);
		}
		if (mMusicTimeDurationHelper != null) {
			mMusicTimeDurationHelper.setOnUpdateTimeMediaListener(mOnUpdateTimeMusicListener);
		}
		if (mVideoTimeDurationHelper != null) {
			mVideoTimeDurationHelper.setOnUpdateTimeMediaListener(mOnUpdateTimeVideoListener);
		}
	}

	/**
	 * Close and queue taps are ignored while their flag is off; a queue tap with no listener set
	 * does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mini_music_layout:
			openMusicPlayer();
			break;
		case R.id.mini_video_layout:
			openVideoPlayer();
			break;
		case R.id.btn_play_pause:
			onPlayPauseMusic();
			break;
		case R.id.btn_play_pause_video:
			onPlayPauseVideo();
			break;
		case R.id.btn_close:
			if (mIsEnableCloseMusic) {
				closeMusic();
			}
			break;
		case R.id.btn_close_video:
			if (mIsEnableCloseVideo) {
				closeVideo();
			}
			break;
		case R.id.btn_queue:
			if (mIsEnableShowQueueMusic) {
				if (mOnOpenMusicQueueListener != null) {
					mOnOpenMusicQueueListener.onOpenMusicQueue();
				}
			}
			break;
		case R.id.btn_queue_video:
			if (mIsEnableShowQueueVideo) {
				if (mOnOpenVideoQueueListener != null) {
					mOnOpenVideoQueueListener.onOpenVideoQueue();
				}
			}
			break;
		}
	}

	/**
	 * Pauses when playing and plays when paused. In any other state, or before the controller
	 * exists, the tap does nothing.
	 */
	private void onPlayPauseMusic() {
		if (mMediaBrowserHelper != null) {
			MediaControllerCompat mediaControllerCompat = mMediaBrowserHelper.getMediaController();
			MediaControllerCompat.TransportControls transportControls = mMediaBrowserHelper.getTransportControls();
			if(mediaControllerCompat != null && transportControls != null){
				if (MediaHelper.isPlaying(mediaControllerCompat.getPlaybackState())) {
					transportControls.pause();
				} else if (MediaHelper.isPause(mediaControllerCompat.getPlaybackState())) {
					transportControls.play();
				}
			}
		}
	}

	/**
	 * The video icon is not changed here; it changes only when the resulting state comes back
	 * through onVideoPlaybackStateChangedSendFromServiceViaEventbus.
	 */
	private void onPlayPauseVideo() {
		EventBusManager.getInstance().sendMessageRequestVideoPlayPause();
	}

	private void openMusicPlayer() {
		Intent intentExtra = new Intent(getContext(), MusicPlayerActivity.class);
		if (getContext() != null) {
			getContext().startActivity(intentExtra);
		}
	}

	/**
	 * The folder name comes from the first item of the current video list. If that lookup throws,
	 * for example on an empty list, the extra keeps its initial value.
	 */
	private void openVideoPlayer() {
		Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
		String nameOfFolder = "";
		try {
			nameOfFolder = VideoSourceManager.getInstance().getListCurrentData().get(0).getBucketDisplayName();
		} catch (Exception e){
			e.printStackTrace();
		}
		intent.putExtra("ext_bucket_display_name", nameOfFolder);
		if (getContext() != null) {
			getContext().startActivity(intent);
		}
	}

	/**
	 * Sends the stop command with no ResultReceiver, so nothing waits for a reply.
	 */
	private void closeMusic() {
		if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
			mMediaBrowserHelper.getMediaController().sendCommand("com.landarel.heena.command.stop_music", null, null);
		}
	}

	private void closeVideo() {
		EventBusManager.getInstance().sendMessageRequestCloseVideo();
	}

	/**
	 * Runs on the main thread because of ThreadMode.MAIN, so it can update views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoPlaybackStateChangedSendFromServiceViaEventbus(VideoPlaybackStateHolder videoPlaybackStateHolder) {
		if(videoPlaybackStateHolder != null && videoPlaybackStateHolder.getPlaybackStateCompat() != null){
			if(videoPlaybackStateHolder.getPlaybackStateCompat().getState() == PlaybackStateCompat.STATE_NONE){
				mBinding.miniVideoLayout.setVisibility(GONE);
			} else {
				// A non-NONE video state shows the video row and hides the music row only when
				// background play is enabled; otherwise visibility is left as it is.
				if(SettingsHelper.getBackgroundPlay()) {
					mBinding.miniVideoLayout.setVisibility(VISIBLE);
					mBinding.miniMusicLayout.setVisibility(GONE);
				}
			}
			// States that are neither playing nor paused leave the video icon unchanged.
			if(MediaHelper.isPlaying(videoPlaybackStateHolder.getPlaybackStateCompat())){
				mBinding.btnPlayPauseVideo.setImageResource(R.drawable.ic_pause);
			} else if(MediaHelper.isPause(videoPlaybackStateHolder.getPlaybackStateCompat())){
				mBinding.btnPlayPauseVideo.setImageResource(R.drawable.ic_play);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoMediaMetadataChangedSendFromServiceViaEventbus(VideoMetadataHolder videoMetadataHolder) {
		if(videoMetadataHolder != null && videoMetadataHolder.getMediaMetadataCompat() != null){
			// The title is read from the custom "key_display_name" entry, not from
			// METADATA_KEY_TITLE as the music row does.
			mBinding.txtTitleVideo.setText(videoMetadataHolder.getMediaMetadataCompat().getString("key_display_name"));
		}
	}

	/**
	 * Hands the player to the video time helper, which then reports position and duration through
	 * mOnUpdateTimeVideoListener.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoPlayerSendFromServiceViaEventbus(VideoPlayerHolder videoPlayerHolder) {
		if(videoPlayerHolder != null && videoPlayerHolder.getExoPlayer() != null){
			if(mVideoTimeDurationHelper != null){
				mVideoTimeDurationHelper.setPlayer(videoPlayerHolder.getExoPlayer());
			}
		}
	}

	/**
	 * Set through setOnOpenMusicQueueListener and called only when the queue flag is on.
	 */
	public interface OnOpenMusicQueueListener {
		void onOpenMusicQueue();
	}

	/**
	 * Video counterpart, set through setOnOpenVideoQueueListener and gated by
	 * mIsEnableShowQueueVideo.
	 */
	public interface OnOpenVideoQueueListener {
		void onOpenVideoQueue();
	}

}
