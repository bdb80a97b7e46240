/*
 * Shared contract through which the bottom sheet menus report the tapped action code to their
 * host.
 */
package com.landarel.heena.ui.dialogs;

import android.os.Bundle;

import com.landarel.heena.data.model.MediaDataInfo;

public interface OnBottomSheetDialogListener {
    int ACTION_ADD_TO_PLAYLIST = 0x00;
    int ACTION_DELETE = 0x01;
    int ACTION_SHARE = 0x02;
    int ACTION_PROPERTIES = 0x03;
    int ACTION_SHUFFLE_ALL = 0x04;

    int ACTION_ADD_TO_QUEUE = 0x0a;

    int ACTION_LOCK_PRIVATE = 0x06;

    int ACTION_PLAY_NEXT = 0x09;
    int ACTION_RENAME = 0x07;

    int ACTION_UNLOCK = 0x0e;

    int ACTION_REMOVE_FROM_PLAY_LIST = 0x13;

    void onAction(int action);

    /**
     * These no-op defaults let a host implement only the overloads it needs; menus that carry an
     * item call the Bundle or MediaDataInfo form.
     */
    default void onAction(int action, Bundle bundle) {

    }

    default void onAction(int action, MediaDataInfo mediaDataInfo) {

    }
}
