/*
 * Collects broadcast action strings as constants of an annotation type kept only in source, split
 * into a video group and a song and list group. Each value is a compile-time constant copied into
 * the code that uses it, so changing one means recompiling every user;
 * NotificationVideoActionReceiver registers for ACTION_NOTIFICATION_ACTION_VIDEO.
 */
package com.landarel.heena.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BroadcastAction {
    String ACTION_NOTIFICATION_ACTION_VIDEO = "com.landarel.heena.broadcast_action.notification_action_video";
    String ACTION_DELETE_CURRENT_VIDEO = "com.landarel.heena.broadcast_action.delete_current_video";
    String ACTION_VIDEO_FINISH_SETUP_BACKGROUND_PLAY = "com.landarel.heena.broadcast_action.finish_setup_background_play";
    String ACTION_VIDEO_EQUALIZER = "com.landarel.heena.broadcast_action.video_equalizer";

    String ACTION_DELETE_CURRENT_SONG = "com.landarel.heena.broadcast_action.delete_current_song";
    String ACTION_RENAME_SONG = "com.landarel.heena.broadcast_action.rename_song";
    String ACTION_LIST_SONG_DELETED = "com.landarel.heena.broadcast_action.list_song_deleted";
    String ACTION_FOLDER_SONG_DELETED = "com.landarel.heena.broadcast_action.folder_song_deleted";
    String ACTION_LIST_VIDEO_DELETED = "com.landarel.heena.broadcast_action.list_video_deleted";
}
