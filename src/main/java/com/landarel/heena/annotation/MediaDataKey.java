/*
 * Names keys for media attributes such as bucket, display name, resolution, size and date added,
 * as plain strings without the package prefix the action strings carry.
 */
package com.landarel.heena.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MediaDataKey {
    String KEY_MEDIA_TYPE = "key_media_type";
    String KEY_BUCKET_ID = "key_bucket_id";
    String KEY_BUCKET_DISPLAY_NAME = "key_bucket_display_name";
    String KEY_FILE_TYPE = "key_file_type";
    String KEY_DISPLAY_NAME = "key_display_name";
    String KEY_RESOLUTION = "key_resolution";
    String KEY_TIME_WATCHED = "key_time_watched";
    /**
     * The value drops the word is, so lookups must use this constant rather than a retyped name.
     */
    String KEY_IS_FAVORITE = "key_favorite";
    String KEY_ALBUM_ID = "key_album_id";
    String KEY_ALBUM_RES = "key_album_res";
    String KEY_NUMBER_OF_VIDEO = "key_number_of_video";
    String KEY_SIZE = "key_size";
    String KEY_DATE_ADDED = "key_date_added";
}
