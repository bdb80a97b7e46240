package com.onesignal.outcomes.domain;

/**
 * Influence model class represent for an OneSignal influence channel's influence id.
 */
public class OSCachedUniqueOutcome {

    private final String a;
    private final com.onesignal.influence.domain.OSInfluenceChannel b;

    /**
     * Both values are stored as given, without null checks, and the final fields never change
     * afterwards.
     */
    public OSCachedUniqueOutcome(String influenceId, com.onesignal.influence.domain.OSInfluenceChannel channel) {
        this.a = influenceId;
        this.b = channel;
    }

    /**
     * Data Channel that influence id was associated to
     */
    public com.onesignal.influence.domain.OSInfluenceChannel a() {
        return b;
    }

    /**
     * Identifier from OneSignal's influence
     */
    public String b() {
        return a;
    }

}
