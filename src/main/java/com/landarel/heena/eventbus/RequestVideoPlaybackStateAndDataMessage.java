/*
 * Event with no data, posted by sendMessageRequestVideoPlaybackStateAndData; only its type
 * matters.
 */
package com.landarel.heena.eventbus;

public class RequestVideoPlaybackStateAndDataMessage {

    public RequestVideoPlaybackStateAndDataMessage() {
    }
}
