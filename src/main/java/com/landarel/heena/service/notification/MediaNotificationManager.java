/*
 * Builds the ongoing media notifications for two kinds of playback: audio, driven by a
 * MediaSessionCompat controller, and video, driven directly by an ExoPlayer. The constructor
 * prepares the action buttons and pending intents once, and both build methods reuse them. Audio
 * buttons go through MediaButtonReceiver as media-button events. Video buttons broadcast one
 * shared action string, with an EXTRA_ACTION extra naming the pressed command. Each build method
 * first creates its notification channel on Android O and later if it is missing, then adds
 * actions in a fixed order so the compact-view index lands on the play/pause button.
 */
package com.landarel.heena.service.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import com.landarel.heena.R;
import com.landarel.heena.broadcastreceiver.StopMusicServiceBroadcast;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.activity.musicplayer.MusicPlayerActivity;
import com.landarel.heena.ui.activity.videoplayer.VideoPlayerActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public class MediaNotificationManager {
    /**
     * Extra key under which each video action broadcast carries its command string; it is public
     * so the receiving side can read the same key.
     */
    public static final String EXTRA_ACTION = "com.landarel.heena.action";
    private static final String CHANNEL_NAME = "com.landarel.heena.service.media.channel";
    private static final String NOTIFICATION_DESCRIPTION = "Highsecure-VideoPlayer";
    private static final String NOW_PLAYING_CHANNEL = "com.landarel.heena.service.media.NOW_PLAYING";
    private static final String VIDEO_NOW_PLAYING_CHANNEL_ID = "com.landarel.heena.video.NOW_PLAYING";
    private static final String VIDEO_NOW_PLAYING_CHANNEL_NAME = "com.landarel.heena.video.PLAY_VIDEO_BACKGROUND";
    /**
     * Request code for the music content intent only; the video content intent uses 488, so the
     * two activity pending intents never replace each other.
     */
    private static final int REQUEST_CODE = 501;
    /**
     * The video action request codes must stay distinct. All video broadcasts share one Intent
     * action and differ only in an extra, and extras are not part of PendingIntent identity. With
     * equal codes, every button would reuse the first intent's extra.
     */
    public static final int NOTIFICATION_VIDEO_ACTION_SKIP_PREV_REQUEST_CODE = 502;
    public static final int NOTIFICATION_VIDEO_ACTION_SKIP_NEXT_REQUEST_CODE = 503;
    public static final int NOTIFICATION_VIDEO_ACTION_PLAY_REQUEST_CODE = 504;
    public static final int NOTIFICATION_VIDEO_ACTION_PAUSE_REQUEST_CODE = 505;
    public static final int NOTIFICATION_VIDEO_ACTION_STOP_REQUEST_CODE = 506;

    private Context context;
    private NotificationManager platformNotificationManager;

    private NotificationCompat.Action skipToPreviousAction;
    private NotificationCompat.Action skipToPreviousActionVideo;
    private NotificationCompat.Action playAction;
    private NotificationCompat.Action playActionVideo;
    private NotificationCompat.Action pauseAction;
    private NotificationCompat.Action pauseActionVideo;
    private NotificationCompat.Action skipToNextAction;
    private NotificationCompat.Action skipToNextActionVideo;
    private NotificationCompat.Action stopServiceAction;
    private NotificationCompat.Action stopServiceActionVideo;

    private PendingIntent skipToPreviousPendingIntent;
    private PendingIntent playPendingIntent;
    private PendingIntent pausePendingIntent;
    private PendingIntent skipToNextPendingIntent;
    private PendingIntent stopPendingIntent;
    private PendingIntent stopServicePendingIntent;

    /**
     * Builds every action once so repeated notification rebuilds only pick among existing objects
     * instead of creating new pending intents.
     */
    public MediaNotificationManager(Context context) {
        this.context = context;
        this.platformNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Get some icons and strings
        this.skipToPreviousAction =
                new NotificationCompat.Action(R.drawable.exo_controls_previous,
                        context.getString(R.string.notification_skip_to_previous),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));

        this.playAction =
                new NotificationCompat.Action(R.drawable.exo_controls_play, context.getString(R.string.play),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY));

        this.pauseAction =
                new NotificationCompat.Action(R.drawable.exo_controls_pause, context.getString(R.string.pause),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE));

        this.skipToNextAction =
                new NotificationCompat.Action(R.drawable.exo_controls_next,
                        context.getString(R.string.notification_skip_to_next),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));

        // Sends a media-button STOP. buildNotification uses it both for the MediaStyle cancel
        // button and as the delete intent when the notification is swiped away.
        this.stopPendingIntent =
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP);

        //VIDEO ACTION---------------

        this.skipToPreviousActionVideo =
                new NotificationCompat.Action(R.drawable.exo_controls_previous,
                        context.getString(R.string.notification_skip_to_previous),
                        createVideoActionPendingIntent(NOTIFICATION_VIDEO_ACTION_SKIP_PREV_REQUEST_CODE, "com.landarel.heena.notification_action.skip_prev_video"));

        this.playActionVideo =
                new NotificationCompat.Action(R.drawable.exo_controls_play, context.getString(R.string.play),
                        createVideoActionPendingIntent(NOTIFICATION_VIDEO_ACTION_PLAY_REQUEST_CODE, "com.landarel.heena.notification_action.play_video"));

        this.pauseActionVideo =
                new NotificationCompat.Action(R.drawable.exo_controls_pause, context.getString(R.string.pause),
                        createVideoActionPendingIntent(NOTIFICATION_VIDEO_ACTION_PAUSE_REQUEST_CODE, "com.landarel.heena.notification_action.pause_video"));

        this.skipToNextActionVideo =
                new NotificationCompat.Action(R.drawable.exo_controls_next,
                        context.getString(R.string.notification_skip_to_next),
                        createVideoActionPendingIntent(NOTIFICATION_VIDEO_ACTION_SKIP_NEXT_REQUEST_CODE, "com.landarel.heena.notification_action.skip_next_video"));

        // Close button for the video notification; it goes through the same broadcast path as the
        // other video actions, with the stop command in the extra.
        this.stopServiceActionVideo = new NotificationCompat.Action(R.drawable.ic_clear_black, context.getString(R.string.cancel),
                createVideoActionPendingIntent(NOTIFICATION_VIDEO_ACTION_STOP_REQUEST_CODE, "com.landarel.heena.notification_action.stop_video"));

        this.skipToNextPendingIntent =
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT);

        this.skipToPreviousPendingIntent =
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);

        this.playPendingIntent =
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY);

        this.pausePendingIntent =
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE);

        // An explicit component intent, so this broadcast reaches only StopMusicServiceBroadcast;
        // it is wrapped with request code 0 and no flags.
        Intent intent = new Intent(context, StopMusicServiceBroadcast.class);
        intent.setAction("action_stop_media_service");
        this.stopServicePendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        this.stopServiceAction = new NotificationCompat.Action(R.drawable.ic_clear_black, context.getString(R.string.cancel),
                stopServicePendingIntent);
    }

    /**
     * Opens the music player. SINGLE_TOP reuses an instance already on top, and
     * FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 501.
     */
    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(context, MusicPlayerActivity.class);
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(
                context, REQUEST_CODE, openUI, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Uses NotificationChannel, which exists only from API 26. It is reached only through
     * shouldCreateNowPlayingChannel, which checks the version first. IMPORTANCE_LOW keeps the
     * notification silent.
     */
    private void createNowPlayingChannel() {
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        NOW_PLAYING_CHANNEL,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_LOW);

        // Configure the notification channel.
        notificationChannel.setDescription(NOTIFICATION_DESCRIPTION);

        platformNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Every video action uses the same broadcast action and differs only in the EXTRA_ACTION
     * value. The requestCode alone keeps the pending intents apart, and flags 0 returns an
     * existing matching one unchanged.
     */
    private PendingIntent createVideoActionPendingIntent(int requestCode, String actionToPerform){
        Intent intent = new Intent("com.landarel.heena.broadcast_action.notification_action_video");
        intent.putExtra(EXTRA_ACTION, actionToPerform);
        return PendingIntent.getBroadcast(context, requestCode,
                intent, 0);
    }

    /**
     * Opens the video player with the bucket name of the first item in VideoSourceManager's
     * current list. Any exception, such as an empty list, falls back to an empty string, so the
     * intent is still built.
     */
    private PendingIntent createVideoContentIntent() {
        Intent openUI = new Intent(context, VideoPlayerActivity.class);
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String bucketDisplayName;
        try {
            bucketDisplayName = VideoSourceManager.getInstance().getListCurrentData().get(0).getBucketDisplayName();
        } catch(Exception e){
            e.printStackTrace();
            bucketDisplayName = "";
        }
        openUI.putExtra("ext_bucket_display_name", bucketDisplayName);
        return PendingIntent.getActivity(
                context, 488, openUI, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void createVideoNowPlayingChannel() {
        if (platformNotificationManager != null){
            NotificationChannel notificationChannel =
                    new NotificationChannel(
                            VIDEO_NOW_PLAYING_CHANNEL_ID,
                            VIDEO_NOW_PLAYING_CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_LOW);

            // Configure the notification channel.
            notificationChannel.setDescription(NOTIFICATION_DESCRIPTION);

            platformNotificationManager.createNotificationChannel(notificationChannel);
        }

    }

    private boolean nowPlayingChannelExists() {
        return platformNotificationManager.getNotificationChannel(NOW_PLAYING_CHANNEL) != null;
    }

    private boolean shouldCreateNowPlayingChannel() {
        // The && short-circuits, so channel lookup is skipped on versions below O, which have no
        // channels.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists();
    }

    private boolean shouldCreateVideoNowPlayingChannel() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !videoNowPlayingChannelExists();
    }


    private boolean videoNowPlayingChannelExists() {
        return platformNotificationManager != null && platformNotificationManager.getNotificationChannel(VIDEO_NOW_PLAYING_CHANNEL_ID) != null;
    }

    /**
     * Expects the controller to already have both metadata and a playback state, since both are
     * dereferenced without null checks.
     */
    public Notification buildNotification(MediaSessionCompat.Token sessionToken, MediaControllerCompat controller) {
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOW_PLAYING_CHANNEL);

        MediaDescriptionCompat description = controller.getMetadata().getDescription();

        PlaybackStateCompat playbackState = controller.getPlaybackState();

        // Index of the play/pause button among the added actions. It is 0 when there is no
        // previous button and 1 when there is. Example: actions SKIP_TO_PREVIOUS|SKIP_TO_NEXT
        // while playing gives previous, pause, next, cancel, and index 1 (pause) shows in the
        // compact view.
        int playPauseButtonPosition = 0;

        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0) {
            playPauseButtonPosition = 1;
            builder.addAction(skipToPreviousAction);
        }

        // Create "Play" or "Pause" action in the notification.
        int state = playbackState.getState();
        // Buffering counts as playing, so the button offers pause while data loads.
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            builder.addAction(pauseAction);
        } else {
            builder.addAction(playAction);
        }

        if ((playbackState.getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0) {
            builder.addAction(skipToNextAction);
        }

        // The cancel action is always added last, after the optional next button, so it never
        // shifts the play/pause index.
        builder.addAction(stopServiceAction);

        MediaStyle notificationStyle = new MediaStyle();
        notificationStyle.setCancelButtonIntent(stopPendingIntent);
        notificationStyle.setMediaSession(sessionToken);
        notificationStyle.setShowCancelButton(true);

        // The position is only ever 0 or 1, so the play/pause button is always shown in the
        // compact view.
        if (playPauseButtonPosition >= 0){
            notificationStyle.setShowActionsInCompactView(playPauseButtonPosition);
        }

        // setOnlyAlertOnce keeps rebuilds on each state change from alerting again.
        builder
                .setContentIntent(createContentIntent())
                .setContentText(description.getSubtitle())
                .setContentTitle(description.getTitle())
                .setDeleteIntent(stopPendingIntent)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(notificationStyle)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        description.getIconBitmap();

        return builder.build();
    }

    /**
     * Returns null when metadata is missing or its duration is explicitly stored as -1, so callers
     * must handle a null notification.
     */
    public Notification buildVideoNotification(MediaMetadataCompat metadata, ExoPlayer exoPlayer) {
        if (metadata == null || metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) == -1){
            return null;
        }
        if (shouldCreateVideoNowPlayingChannel()) {
            createVideoNowPlayingChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, VIDEO_NOW_PLAYING_CHANNEL_ID);
        // Without a player, no actions are added and no compact index is set, since index 1 would
        // point at nothing.
        if (exoPlayer != null){
            int state = exoPlayer.getPlaybackState();
            builder.addAction(skipToPreviousActionVideo);
            // Pause is shown only when the player is READY and set to play. Buffering, idle or
            // ended states show play instead.
            if (state == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
                builder.addAction(pauseActionVideo);
            } else {
                builder.addAction(playActionVideo);
            }

            builder.addAction(skipToNextActionVideo);
            builder.addAction(stopServiceActionVideo);
        }



        MediaStyle notificationStyle = new MediaStyle();
        notificationStyle.setShowCancelButton(true);
        if (exoPlayer != null){
            // Index 1 is always the play/pause button, because the previous button is always added
            // first.
            notificationStyle.setShowActionsInCompactView(1);
        }
        builder
                .setContentIntent(createVideoContentIntent())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(metadata.getString("key_display_name"))
                .setOnlyAlertOnce(true)
                .setStyle(notificationStyle)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        return builder.build();
    }
}
