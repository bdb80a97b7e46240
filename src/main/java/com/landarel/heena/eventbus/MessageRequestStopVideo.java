package com.landarel.heena.eventbus;

/**
 * Event with no data, posted by sendMessageRequestCloseVideo; only its type matters.
 */
public class MessageRequestStopVideo {

    public MessageRequestStopVideo() {
    }
}
