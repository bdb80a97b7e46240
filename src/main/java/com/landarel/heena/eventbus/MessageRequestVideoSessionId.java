/*
 * Event with no data, posted by sendMessageRequestVideoSessionId; only its type matters.
 */
package com.landarel.heena.eventbus;

public class MessageRequestVideoSessionId {
    public MessageRequestVideoSessionId() {
    }
}
