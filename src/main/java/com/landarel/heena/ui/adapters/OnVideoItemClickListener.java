/*
 * Callback that receives the MediaDataInfo of a clicked video item.
 */
package com.landarel.heena.ui.adapters;

import com.landarel.heena.data.model.MediaDataInfo;

public interface OnVideoItemClickListener {
    void onVideoItemClicked(MediaDataInfo mediaDataInfo);
}
