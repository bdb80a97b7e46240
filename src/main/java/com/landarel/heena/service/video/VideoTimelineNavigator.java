/*
 * Declares skip-to-next and skip-to-previous actions, each given a Player and the
 * ControlDispatcher to move it with.
 */
package com.landarel.heena.service.video;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

public interface VideoTimelineNavigator {
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher);

    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);
}
