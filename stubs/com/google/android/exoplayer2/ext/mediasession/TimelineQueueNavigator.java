// Stand-in for ExoPlayer's extension-mediasession TimelineQueueNavigator (no 2.14.2 build is served):
// the (MediaSessionCompat) constructor, the abstract getMediaDescription and the two skip methods,
// which hand the skip to the ControlDispatcher.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {

    protected final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** Returns the description of the queue item at the given window index. */
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
        controlDispatcher.dispatchPrevious(player);
    }

    @Override
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
        controlDispatcher.dispatchNext(player);
    }
}
