/*
 * Event with no data, posted by sendMessageNotifyDeleteVideoSuccess; only its type matters.
 */
package com.landarel.heena.eventbus;

public class MessageNotifyDeleteVideoSuccess {
    public MessageNotifyDeleteVideoSuccess() {
    }
}
