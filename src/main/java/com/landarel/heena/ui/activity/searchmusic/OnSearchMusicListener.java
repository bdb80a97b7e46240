/*
 * A callback that receives a finished music search's key and its matching media results.
 */
package com.landarel.heena.ui.activity.searchmusic;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.List;

public interface OnSearchMusicListener {
    public void onSearchMusicFinish(String keySearch, List<MediaDataInfo> listResult);
}
