/*
 * No-argument callback signalled once removing a song from a playlist finishes.
 */
package com.landarel.heena.listener;

public interface OnRemoveSongFromPlayListListener {

    void onRemoveFinished();
}
