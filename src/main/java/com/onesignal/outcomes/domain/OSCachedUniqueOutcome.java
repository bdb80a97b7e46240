package com.onesignal.outcomes.domain;

/**
 * Influence model class represent for an OneSignal influence channel's influence id.
 */
public class OSCachedUniqueOutcome {

    private final String influenceId;
    private final com.onesignal.influence.domain.OSInfluenceChannel channel;

    /**
     * Both values are stored as given, without null checks, and the final fields never change
     * afterwards.
     */
    public OSCachedUniqueOutcome(String influenceId, com.onesignal.influence.domain.OSInfluenceChannel channel) {
        this.influenceId = influenceId;
        this.channel = channel;
    }

    /**
     * Data Channel that influence id was associated to
     */
    public com.onesignal.influence.domain.OSInfluenceChannel getChannel() {
        return channel;
    }

    /**
     * Identifier from OneSignal's influence
     */
    public String getInfluenceId() {
        return influenceId;
    }

}
