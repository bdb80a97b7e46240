/*
 * Builds a MediaMetadataCompat snapshot of what the player is playing. It starts with the ad flag
 * and the player's duration. It then finds the current window's child in the concatenated source
 * held by VideoSourceManager, and if that child's tag is a MediaMetadataCompat, copies a fixed set
 * of standard and app keys from it. TimeReverseHelper reads the duration of this result as its
 * countdown length.
 */
package com.landarel.heena.service.video;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.Player;

public class DefaultVideoMetadataProvider implements VideoMetadataProvider {
    /**
     * May be null, which makes getMetadata return null for every player.
     */
    private VideoSourceManager mVideoSourceManager;
    public DefaultVideoMetadataProvider(VideoSourceManager videoSourceManager) {
        this.mVideoSourceManager = videoSourceManager;
    }

    @Override
    public MediaMetadataCompat getMetadata(Player player) {
        // Null here follows the interface rule: no player, a null or isEmpty() timeline, or no
        // source manager.
        if (player == null || player.getCurrentTimeline() == null || player.getCurrentTimeline().isEmpty() || mVideoSourceManager == null) {
            return null;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

        // Set to 1 only during an ad; otherwise the key is left out.
        if (player.isPlayingAd()) {
            builder
                    .putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1);
        }

        // Read before the tag lookup so the result has a duration even when no tag is found.
        long duration = player.getDuration();
        // -9223372036854775807L marks an unknown duration
        builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                duration == -9223372036854775807L ? -1 : duration);

        // The window index doubles as the child's position in the concatenated list, so the tag
        // read is the one at that list position.
        int windowIndex = player.getCurrentWindowIndex();
        ConcatenatingMediaSource mediaSource = mVideoSourceManager.getCurrentMediaSource();
        MediaSource currentMedia = null;
        if (mediaSource != null) {
            // Guards getMediaSource against an index that the current source does not hold.
            if (windowIndex >= 0 && windowIndex < mediaSource.getSize()) {
                currentMedia = mediaSource.getMediaSource(windowIndex);
            }
            // With no child at that index or a tag of another type, the result keeps just the ad
            // flag and the player's duration.
            if (currentMedia != null) {
                Object tag = currentMedia.getTag();
                if (tag instanceof MediaMetadataCompat) {
                    // Each key is copied as its own type; a key missing from the tag comes through
                    // as null for strings and 0 for longs.
                    MediaMetadataCompat metadataCompat = (MediaMetadataCompat) tag;

                    // build the MediaMetadata
                    builder.putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                    builder.putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
                    builder.putString(
                            MediaMetadataCompat.METADATA_KEY_ALBUM,
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM));
                    builder.putString(
                            MediaMetadataCompat.METADATA_KEY_ARTIST,
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
                    // Replaces the duration taken from the player, so the tag's value wins even
                    // when it is 0 because the tag has none; for example, a player duration of
                    // 125000 with such a tag yields 0.
                    builder.putLong(
                            MediaMetadataCompat.METADATA_KEY_DURATION,
                            metadataCompat.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
                    builder.putString(
                            MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
                    builder.putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));
                    builder.putString(
                            MediaMetadataCompat.METADATA_KEY_TITLE,
                            metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE));

                    // The app's own keys use plain string names, so whatever writes the tags must
                    // use these same strings for the values to come through.
                    builder.putLong(
                            "key_time_watched",
                            metadataCompat.getLong("key_time_watched"));
                    builder.putLong(
                            "key_size",
                            metadataCompat.getLong("key_size"));
                    builder.putLong(
                            "key_date_added",
                            metadataCompat.getLong("key_date_added"));
                    builder.putString(
                            "key_display_name",
                            metadataCompat.getString("key_display_name"));
                    builder.putString(
                            "key_bucket_id",
                            metadataCompat.getString("key_bucket_id"));
                    builder.putString(
                            "key_bucket_display_name",
                            metadataCompat.getString("key_bucket_display_name"));

                    builder.putLong(
                            "key_album_id",
                            metadataCompat.getLong("key_album_id"));

                    builder.putLong(
                            "key_file_type",
                            metadataCompat.getLong("key_file_type"));

                    builder.putLong(
                            "key_media_type",
                            metadataCompat.getLong("key_media_type"));

                    builder.putString(
                            "key_resolution",
                            metadataCompat.getString("key_resolution"));
                    builder.putLong(
                            "key_number_of_video",
                            metadataCompat.getLong("key_number_of_video"));
                    builder.putLong(
                            "key_favorite",
                            metadataCompat.getLong("key_favorite"));
                }
            }
        }

        // Non-null from here on, even when nothing beyond the duration was put.
        return builder.build();
    }
}
