/*
 * Event class with no data; only its type tells subscribers anything.
 */
package com.landarel.heena.eventbus;

public class MessageMusicPause {
    public MessageMusicPause() {
    }
}
