package com.landarel.heena.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ACTION_PAUSE_VIDEO is not described in the list below, but it is one of the strings
 * NotificationVideoActionReceiver's filter accepts.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationActionVideo {
    /**
     * ACTION_SKIP_PREV_VIDEO -> skip to previous video.
     * ACTION_SKIP_NEXT_VIDEO -> skip to next video.
     * ACTION_PLAY_VIDEO      -> play video.
     * ACTION_STOP_VIDEO      -> stop video.
     */
    String ACTION_SKIP_PREV_VIDEO = "com.landarel.heena.notification_action.skip_prev_video";
    String ACTION_SKIP_NEXT_VIDEO = "com.landarel.heena.notification_action.skip_next_video";
    String ACTION_PLAY_VIDEO = "com.landarel.heena.notification_action.play_video";
    String ACTION_STOP_VIDEO = "com.landarel.heena.notification_action.stop_video";
    String ACTION_PAUSE_VIDEO = "com.landarel.heena.notification_action.pause_video";
}
