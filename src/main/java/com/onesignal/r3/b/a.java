package com.onesignal.r3.b;

/**
 * Influence model class represent for an OneSignal influence channel's influence id.
 */
public class a {

    private final String a;
    private final com.onesignal.q3.c.b b;

    /**
     * Both values are stored as given, without null checks, and the final fields never change
     * afterwards.
     */
    public a(String influenceId, com.onesignal.q3.c.b channel) {
        this.a = influenceId;
        this.b = channel;
    }

    /**
     * Data Channel that influence id was associated to
     */
    public com.onesignal.q3.c.b a() {
        return b;
    }

    /**
     * Identifier from OneSignal's influence
     */
    public String b() {
        return a;
    }

}
