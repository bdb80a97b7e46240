/*
 * Event with no data, posted by sendMessageRequestDataForPopupVideo; only its type matters.
 */
package com.landarel.heena.eventbus;

public class MessageRequestDataForPopupVideo {

    public MessageRequestDataForPopupVideo() {

    }
}
