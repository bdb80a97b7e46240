package com.landarel.heena.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BroadcastKey {
    /**
     * DATA_OLD_MEDIA_ID -> old id of media before edit.
     * DATA_NEW_MEDIA -> new media after edit.
     */
    String DATA_OLD_MEDIA_ID = "old_media_id_edited";
    /**
     * Extra key for the edited media. Renaming either key string breaks any reader still using the
     * old one.
     */
    String DATA_NEW_MEDIA = "new_media_edited";
}
