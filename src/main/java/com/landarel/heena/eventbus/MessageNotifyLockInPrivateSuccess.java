/*
 * Event with no data, posted by sendMessageNotifyLockInPrivateSuccess; only its type matters.
 */
package com.landarel.heena.eventbus;

public class MessageNotifyLockInPrivateSuccess {
    public MessageNotifyLockInPrivateSuccess() {
    }
}
