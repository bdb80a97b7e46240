/*
 * Callback with no arguments, signalling that a video item was selected.
 */
package com.landarel.heena.ui.adapters;

public interface OnVideoItemSelectListener {
    void onVideoItemSelected();
}
