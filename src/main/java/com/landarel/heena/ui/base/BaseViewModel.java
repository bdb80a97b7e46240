package com.landarel.heena.ui.base;

import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.landarel.heena.service.media.MediaBrowserHelper;

/**
 * View model of a screen built on BaseActivity or BaseFragment.
 */
public class BaseViewModel extends ViewModel {

    /**
     * (Re)loads the screen's data; the screens call it when they have none. Nothing to load here.
     */
    public void loadData() {
    }

    /**
     * Asks the music service to play the item with this media id. Does nothing for an empty id or
     * while no transport controls are available.
     */
    public void playFromMediaId(MediaBrowserHelper mediaBrowserHelper, String mediaId) {
        if (mediaBrowserHelper == null || TextUtils.isEmpty(mediaId)) {
            return;
        }
        MediaControllerCompat.TransportControls transportControls = mediaBrowserHelper.getTransportControls();
        if (transportControls != null) {
            transportControls.playFromMediaId(mediaId, null);
        }
    }
}
