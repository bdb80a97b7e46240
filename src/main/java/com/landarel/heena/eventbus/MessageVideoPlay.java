/*
 * Event with no data, posted by sendMessageRequestVideoPlay; only its type matters.
 */
package com.landarel.heena.eventbus;

public class MessageVideoPlay {
    public MessageVideoPlay() {
    }
}
