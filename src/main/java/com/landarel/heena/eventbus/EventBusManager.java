package com.landarel.heena.eventbus;

import com.landarel.heena.data.model.MediaDataInfo;

import j.a.a.c_2;

import java.util.List;

/**
 * Process-wide sender. Each method builds one message object and hands it to c_2.c().k.
 */
public class EventBusManager {
    private static final Object LOCK = new Object();
    private static EventBusManager mInstance;

    private EventBusManager() {
    }

    /**
     * Created on first call. The constructor is private, so this is the only way to get an
     * instance.
     */
    public static EventBusManager getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                mInstance = new EventBusManager();
            }
        }
        return mInstance;
    }

    public void sendMessageDataForPopupVideo(DataForPopupVideoHolder holder) {
        c_2.c().k(holder);
    }


    public void sendMessageNotifyDeleteVideoSuccess() {
        c_2.c().k(new MessageNotifyDeleteVideoSuccess());
    }

    public void sendMessageNotifyLockInPrivateSuccess() {
        c_2.c().k(new MessageNotifyLockInPrivateSuccess());
    }

    /**
     * The type sent is MessageRequestStopMusic, though this method's name says close.
     */
    public void sendMessageRequestCloseMusic() {
        c_2.c().k(new MessageRequestStopMusic());
    }

    /**
     * The type sent is MessageRequestStopVideo.
     */
    public void sendMessageRequestCloseVideo() {
        c_2.c().k(new MessageRequestStopVideo());
    }

    public void sendMessageRequestDataForPopupVideo() {
        c_2.c().k(new MessageRequestDataForPopupVideo());
    }

    public void sendMessageRequestDeleteVideoFromQueue(String videoPath) {
        MessageRequestDeleteVideoFromQueue message = new MessageRequestDeleteVideoFromQueue();
        message.setVideoPath(videoPath);
        c_2.c().k(message);
    }

    /**
     * videoId is stored as the message's media ID.
     */
    public void sendMessageRequestPlayVideo(int videoId) {
        MessageRequestPlayVideo message = new MessageRequestPlayVideo();
        message.setMediaId(videoId);
        c_2.c().k(message);
    }

    /**
     * The type sent is MessageVideoPlay.
     */
    public void sendMessageRequestVideoPlay() {
        c_2.c().k(new MessageVideoPlay());
    }

    public void sendMessageRequestVideoPlayPause() {
        c_2.c().k(new MessageVideoPlayPause());
    }

    public void sendMessageRequestVideoPlaybackStateAndData() {
        c_2.c().k(new RequestVideoPlaybackStateAndDataMessage());
    }

    /**
     * The type sent is MessageVideoRequestPlayer.
     */
    public void sendMessageRequestVideoPlayer() {
        c_2.c().k(new MessageVideoRequestPlayer());
    }

    public void sendMessageRequestVideoRepeatMode(MessageRequestVideoRepeatMode message) {
        // Null is dropped here, and this is the only sender that accepts a ready-made message
        // object.
        if (message != null) {
            c_2.c().k(message);
        }
    }

    public void sendMessageRequestVideoSessionId() {
        c_2.c().k(new MessageRequestVideoSessionId());
    }

    public void sendMessageVideoRepeatMode(int repeatMode) {
        VideoRepeatModeHolder repeatModeHolder = new VideoRepeatModeHolder();
        repeatModeHolder.setRepeatMode(repeatMode);
        c_2.c().k(repeatModeHolder);
    }

    public void sendMessageVideoSessionId(int audioSessionId) {
        VideoSessionIdHolder videoSessionIdHolder = new VideoSessionIdHolder();
        videoSessionIdHolder.setAudioSessionId(audioSessionId);
        c_2.c().k(videoSessionIdHolder);
    }

    public void sendMessageVideoShuffleMode(boolean shuffleModeEnabled) {
        VideoShuffleModeHolder shuffleModeHolder = new VideoShuffleModeHolder();
        shuffleModeHolder.setShuffleEnabled(shuffleModeEnabled);
        c_2.c().k(shuffleModeHolder);
    }

    /**
     * The list reference goes out without a null or empty check.
     */
    public void sendMessageVideosToPlay(List<MediaDataInfo> listVideosToPlay) {
        VideosToPlayHolder videosToPlayHolder = new VideosToPlayHolder();
        videosToPlayHolder.setListVideoToPlay(listVideosToPlay);
        c_2.c().k(videosToPlayHolder);
    }

    public void sendMessageVideosToPlayShuffleBackground(List<MediaDataInfo> videosToPlayShuffleBackground) {
        VideosToPlayShuffleBackgroundHolder shuffleBackgroundHolder = new VideosToPlayShuffleBackgroundHolder();
        shuffleBackgroundHolder.setVideosToPlayShuffleBackground(videosToPlayShuffleBackground);
        c_2.c().k(shuffleBackgroundHolder);
    }


}
