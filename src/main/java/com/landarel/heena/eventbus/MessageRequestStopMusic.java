/*
 * Event with no data, posted by sendMessageRequestCloseMusic, using the default constructor.
 */
package com.landarel.heena.eventbus;

public class MessageRequestStopMusic {
}
