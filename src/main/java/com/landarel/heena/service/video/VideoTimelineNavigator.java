package com.landarel.heena.service.video;

import e.a.a.b.t0;
import e.a.a.b.w;

public interface VideoTimelineNavigator {
    public void onSkipToNext(t0 player, w controlDispatcher);

    public void onSkipToPrevious(t0 player, w controlDispatcher);
}
