/*
 * No-argument callback signalled once a music deletion has completed.
 */
package com.landarel.heena.listener;

public interface OnDeleteMusicListener {
    void onDeleteMusicCompleted();
}
