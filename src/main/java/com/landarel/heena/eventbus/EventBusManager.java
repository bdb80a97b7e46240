/*
 * Lazily created singleton that turns calls into typed messages on the default greenrobot
 * EventBus, so senders and receivers share nothing beyond the event classes. Requests without data
 * post a fresh empty instance. Methods that take a value first wrap it in the matching holder.
 * Subscribers pick up each message by its class.
 */
package com.landarel.heena.eventbus;

import com.landarel.heena.data.model.MediaDataInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Process-wide sender. Each method builds one message object and hands it to
 * EventBus.getDefault().post.
 */
public class EventBusManager {
    /**
     * Guard for one-time creation; being private, no outside code can synchronize on it.
     */
    private static final Object LOCK = new Object();
    /**
     * volatile, so a thread reading it outside the lock sees a fully constructed instance.
     */
    private static volatile EventBusManager mInstance;

    private EventBusManager() {
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static EventBusManager getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new EventBusManager();
                }
            }
        }
        return mInstance;
    }

    public void sendMessageDataForPopupVideo(DataForPopupVideoHolder holder) {
        // Posts the caller's holder object itself rather than building a new one.
        EventBus.getDefault().post(holder);
    }


    public void sendMessageNotifyDeleteVideoSuccess() {
        EventBus.getDefault().post(new MessageNotifyDeleteVideoSuccess());
    }

    public void sendMessageNotifyLockInPrivateSuccess() {
        EventBus.getDefault().post(new MessageNotifyLockInPrivateSuccess());
    }

    public void sendMessageRequestCloseMusic() {
        // The method says close, but the event class is MessageRequestStopMusic, and subscribers
        // must listen for that class.
        EventBus.getDefault().post(new MessageRequestStopMusic());
    }

    public void sendMessageRequestCloseVideo() {
        EventBus.getDefault().post(new MessageRequestStopVideo());
    }

    public void sendMessageRequestDataForPopupVideo() {
        EventBus.getDefault().post(new MessageRequestDataForPopupVideo());
    }

    public void sendMessageRequestDeleteVideoFromQueue(String videoPath) {
        MessageRequestDeleteVideoFromQueue message = new MessageRequestDeleteVideoFromQueue();
        message.setVideoPath(videoPath);
        EventBus.getDefault().post(message);
    }

    public void sendMessageRequestPlayVideo(int videoId) {
        MessageRequestPlayVideo message = new MessageRequestPlayVideo();
        message.setMediaId(videoId);
        EventBus.getDefault().post(message);
    }

    public void sendMessageRequestVideoPlay() {
        EventBus.getDefault().post(new MessageVideoPlay());
    }

    public void sendMessageRequestVideoPlayPause() {
        EventBus.getDefault().post(new MessageVideoPlayPause());
    }

    public void sendMessageRequestVideoPlaybackStateAndData() {
        EventBus.getDefault().post(new RequestVideoPlaybackStateAndDataMessage());
    }

    public void sendMessageRequestVideoPlayer() {
        EventBus.getDefault().post(new MessageVideoRequestPlayer());
    }

    public void sendMessageRequestVideoRepeatMode(MessageRequestVideoRepeatMode message) {
        // A null message is dropped without posting. sendMessageDataForPopupVideo, by contrast,
        // posts whatever it receives.
        if (message != null) {
            EventBus.getDefault().post(message);
        }
    }

    public void sendMessageRequestVideoSessionId() {
        EventBus.getDefault().post(new MessageRequestVideoSessionId());
    }

    public void sendMessageVideoRepeatMode(int repeatMode) {
        VideoRepeatModeHolder repeatModeHolder = new VideoRepeatModeHolder();
        // The int is passed through unchecked; what it means is up to the subscriber.
        repeatModeHolder.setRepeatMode(repeatMode);
        EventBus.getDefault().post(repeatModeHolder);
    }

    public void sendMessageVideoSessionId(int audioSessionId) {
        VideoSessionIdHolder videoSessionIdHolder = new VideoSessionIdHolder();
        videoSessionIdHolder.setAudioSessionId(audioSessionId);
        EventBus.getDefault().post(videoSessionIdHolder);
    }

    public void sendMessageVideoShuffleMode(boolean shuffleModeEnabled) {
        VideoShuffleModeHolder shuffleModeHolder = new VideoShuffleModeHolder();
        shuffleModeHolder.setShuffleEnabled(shuffleModeEnabled);
        EventBus.getDefault().post(shuffleModeHolder);
    }

    public void sendMessageVideosToPlay(List<MediaDataInfo> listVideosToPlay) {
        VideosToPlayHolder videosToPlayHolder = new VideosToPlayHolder();
        // The list is stored by reference and not copied.
        videosToPlayHolder.setListVideoToPlay(listVideosToPlay);
        EventBus.getDefault().post(videosToPlayHolder);
    }

    public void sendMessageVideosToPlayShuffleBackground(List<MediaDataInfo> videosToPlayShuffleBackground) {
        VideosToPlayShuffleBackgroundHolder shuffleBackgroundHolder = new VideosToPlayShuffleBackgroundHolder();
        shuffleBackgroundHolder.setVideosToPlayShuffleBackground(videosToPlayShuffleBackground);
        EventBus.getDefault().post(shuffleBackgroundHolder);
    }


}
