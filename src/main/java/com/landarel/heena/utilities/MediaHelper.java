/*
 * Converts between the app's MediaDataInfo and MediaMetadataCompat and builds ExoPlayer media
 * sources. getMediaSource copies a MediaDataInfo into metadata under standard keys plus custom
 * key_ entries, then attaches that metadata as the tag of a progressive source built from the
 * escaped path. fromMediaMetadataCompatToMediaDataInfo reads the same keys back, so the key
 * strings must stay identical in both directions. Small helpers also classify playback states and
 * clear the stored now-playing value.
 */
package com.landarel.heena.utilities;

import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSource;
import com.landarel.heena.data.model.MediaDataInfo;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.concurrent.TimeUnit;

public class MediaHelper {
    private static final String TAG = "MediaHelper";

    /**
     * Preference key whose value clearNowPlaying resets.
     */
    private static final String EXTRA_MEDIA_NOW_PLAYING = "sp_extra_media_now_playing";
    private static final String EXTRA_MEDIA_REPEAT_MODE = "sp_extra_media_repeat_mode";

    /**
     * Fills only the standard metadata keys. The duration is converted to milliseconds from the
     * given unit, so 90 with TimeUnit.SECONDS is stored as 90000. The album art uri goes under
     * both the album art key and the display icon key.
     */
    public static MediaMetadataCompat createMediaMetadataCompat(
            String mediaId,
            String title,
            String artist,
            String album,
            long duration,
            TimeUnit durationUnit,
            String uri
            , String albumArtUri
    ) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION,
                        TimeUnit.MILLISECONDS.convert(duration, durationUnit)
                )
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, albumArtUri)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, albumArtUri)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);

        Utils.decodeSampledBitmapFromResource(albumArtUri, 100, 100);

        return builder.build();
    }

    /**
     * Uses the same standard keys as the shorter overload, plus app-specific key_ entries. Int
     * fields are widened to long, and favorite is stored as 1 or 0 because metadata has no boolean
     * setter; fromMediaMetadataCompatToMediaDataInfo narrows them back.
     */
    public static MediaMetadataCompat createMediaMetadataCompat(
            String mediaId,
            String title,
            String artist,
            String album,
            long duration,
            TimeUnit durationUnit,
            String uri,
            String albumArtUri,
            long timeWatched,
            long size,
            long dateAdded,
            String displayName,
            String bucketId,
            String bucketDisplayName,
            int albumId,
            int fileType,
            int mediaType,
            String resolution,
            int numberOfVideo,
            boolean favorite,
            int albumRes
    ) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION,
                        TimeUnit.MILLISECONDS.convert(duration, durationUnit)
                )
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, albumArtUri)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, albumArtUri)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong("key_time_watched", timeWatched)
                .putLong("key_size", size)
                .putLong("key_date_added", dateAdded)
                .putString("key_display_name", displayName)
                .putString("key_bucket_id", bucketId)
                .putString("key_bucket_display_name", bucketDisplayName)
                .putLong("key_album_id", albumId)
                .putLong("key_file_type", fileType)
                .putLong("key_media_type", mediaType)
                .putString("key_resolution", resolution)
                .putLong("key_number_of_video", numberOfVideo)
                .putLong("key_favorite", favorite ? 1 : 0)
                .putLong("key_album_res", albumRes);

        Utils.decodeSampledBitmapFromResource(albumArtUri, 100, 100);

        return builder.build();
    }

    /**
     * Returns null if either argument is null. The metadata built from the record's fields is set
     * as the source's tag, so those fields travel with the source. The duration is passed as
     * already in milliseconds.
     */
    public static MediaSource getMediaSource(DataSource.Factory dataSourceFactory, MediaDataInfo videoDisplayed) {
        if (videoDisplayed == null || dataSourceFactory == null) return null;
        // The id is passed as its decimal string, which fromMediaMetadataCompatToMediaDataInfo
        // parses back with Integer.parseInt.
        MediaMetadataCompat mediaMetadataCompat = createMediaMetadataCompat(
                String.valueOf(videoDisplayed.getId()),
                videoDisplayed.getTitle(),
                videoDisplayed.getArtist(), videoDisplayed.getAlbum(),
                videoDisplayed.getDuration(),
                TimeUnit.MILLISECONDS,
                videoDisplayed.getPath(),
                videoDisplayed.getAlbumArtPath()
                , videoDisplayed.getTimeWatched()
                , videoDisplayed.getSize()
                , videoDisplayed.getDateAdded()
                , videoDisplayed.getDisplayName()
                , videoDisplayed.getBucketId()
                , videoDisplayed.getBucketDisplayName()
                , videoDisplayed.getAlbumId()
                , videoDisplayed.getFileType()
                , videoDisplayed.getMediaType()
                , videoDisplayed.getResolution()
                , videoDisplayed.getNumberOfItems()
                , videoDisplayed.isFavorite()
                , videoDisplayed.getAlbumRes()
        );

        MediaDescriptionCompat description = new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE).getDescription();

        long queueId = description.hashCode();
        MediaSessionCompat.QueueItem queueItem = new MediaSessionCompat.QueueItem(description, queueId);
        queueItem.getDescription();

        // Escape characters that Uri.parse would otherwise treat as encoding or fragment markers
        String url = videoDisplayed.getPath();
        if (!TextUtils.isEmpty(url)){
            // Percent signs are escaped before hash signs, because otherwise the % in %23 would be
            // escaped again. For example, a%b#c.mp4 becomes a%25b%23c.mp4.
            url = url.replace("%","%25");
            url = url.replace("#","%23");
        }
        // A null or empty path still produces a source, built on an empty Uri.
        Uri uri = Uri.parse(TextUtils.isEmpty(url) ? "" : url);
        // The factory reads through the given DataSource.Factory, so that factory decides how the
        // path is opened.
        ProgressiveMediaSource.Factory builder = new ProgressiveMediaSource.Factory(dataSourceFactory);
        builder.setTag(mediaMetadataCompat);
        return builder.createMediaSource(uri);
    }

    /**
     * Returns null for null input. Absent keys read as null strings or 0 longs, so metadata from
     * the shorter overload gives zero size, date and counts and a false favorite.
     */
    public static MediaDataInfo fromMediaMetadataCompatToMediaDataInfo(MediaMetadataCompat mediaMetadataCompat) {
        if (mediaMetadataCompat == null) return null;
        MediaDataInfo mediaDataInfo = new MediaDataInfo();
        // The type fields are cast back from long to int, matching the widening done when they
        // were stored.
        mediaDataInfo.setFileType((int) mediaMetadataCompat.getLong("key_file_type"));
        mediaDataInfo.setMediaType((int) mediaMetadataCompat.getLong("key_media_type"));
        try {
            // A missing or non-numeric media id makes parseInt throw NumberFormatException, and
            // the id becomes -1. For example, both "abc" and a null id give -1.
            mediaDataInfo.setId(Integer.parseInt(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mediaDataInfo.setId(-1);
        }
        // The media uri holds the unescaped path, because the escaping in getMediaSource applies
        // only to the Uri given to the player.
        mediaDataInfo.setPath(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
        mediaDataInfo.setAlbum(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
        mediaDataInfo.setArtist(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        // The duration comes back in milliseconds, the unit it was stored in.
        mediaDataInfo.setDuration(mediaMetadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        mediaDataInfo.setAlbumArtPath(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
        mediaDataInfo.setTitle(mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        mediaDataInfo.setTimeWatched(mediaMetadataCompat.getLong("key_time_watched"));
        mediaDataInfo.setSize(mediaMetadataCompat.getLong("key_size"));
        mediaDataInfo.setDateAdded(mediaMetadataCompat.getLong("key_date_added"));
        mediaDataInfo.setDisplayName(mediaMetadataCompat.getString("key_display_name"));
        mediaDataInfo.setBucketId(mediaMetadataCompat.getString("key_bucket_id"));
        mediaDataInfo.setBucketDisplayName(mediaMetadataCompat.getString("key_bucket_display_name"));
        mediaDataInfo.setAlbumId((int) mediaMetadataCompat.getLong("key_album_id"));
        mediaDataInfo.setResolution(mediaMetadataCompat.getString("key_resolution"));
        mediaDataInfo.setNumberOfItems((int) mediaMetadataCompat.getLong("key_number_of_video"));
        // Only a stored 1 counts as favorite; 0 or a missing key gives false.
        mediaDataInfo.setFavorite(mediaMetadataCompat.getLong("key_favorite") == 1);
        mediaDataInfo.setAlbumRes((int) mediaMetadataCompat.getLong("key_album_res"));

        return mediaDataInfo;
    }

    /**
     * Stores an empty string under the now-playing key through SpManager's shared instance.
     */
    public static void clearNowPlaying() {
        SpManager.getInstance().putString(EXTRA_MEDIA_NOW_PLAYING, "");
    }

    /**
     * Buffering counts as playing, so a player that is still loading data reports true; a null
     * state reports false.
     */
    public static boolean isPlaying(PlaybackStateCompat playbackStateCompat) {
        return playbackStateCompat != null && ((playbackStateCompat.getState() == PlaybackStateCompat.STATE_BUFFERING) || playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING);
    }

    /**
     * True only for the paused state; a null state, buffering or stopped gives false.
     */
    public static boolean isPause(PlaybackStateCompat playbackStateCompat) {
        return playbackStateCompat != null && (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PAUSED);
    }

}
