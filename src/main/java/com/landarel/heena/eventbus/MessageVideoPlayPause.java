/*
 * Event with no data, posted by sendMessageRequestVideoPlayPause; only its type matters.
 */
package com.landarel.heena.eventbus;

public class MessageVideoPlayPause {

    public MessageVideoPlayPause() {
    }
}
