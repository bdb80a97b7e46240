package com.landarel.heena.service.video;

import com.landarel.heena.service.media.DefaultPlaybackController;

/**
 * The video player takes the same commands as the music session: play, pause, seek, fast
 * forward, rewind, stop, repeat and shuffle on the given player.
 */
public class DefaultVideoController extends DefaultPlaybackController implements VideoController {
}
