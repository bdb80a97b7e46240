/*
 * Callback for a finished video search, giving the keyword used and the matching videos.
 */
package com.landarel.heena.ui.activity.searchvideo;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.List;

public interface OnSearchVideoListener {
    void onSearchVideoFinish(String searchedName, List<MediaDataInfo> listVideo);
}
