/*
 * Event with no data, posted by sendMessageRequestVideoPlayer; only its type matters.
 */
package com.landarel.heena.eventbus;

public class MessageVideoRequestPlayer {

    public MessageVideoRequestPlayer() {
    }
}
