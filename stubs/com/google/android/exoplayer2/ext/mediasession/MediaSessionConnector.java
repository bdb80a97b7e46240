// Stand-in for ExoPlayer's extension-mediasession MediaSessionConnector (no 2.14.2 build is served):
// only the nested QueueNavigator type that the app calls.
package com.google.android.exoplayer2.ext.mediasession;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {

    private MediaSessionConnector() {}

    /** Handles skip requests coming from the media session. */
    public interface QueueNavigator {

        void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);

        void onSkipToNext(Player player, ControlDispatcher controlDispatcher);
    }
}
