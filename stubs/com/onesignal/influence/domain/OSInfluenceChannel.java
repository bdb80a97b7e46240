package com.onesignal.influence.domain;

/**
 * Stand-in for the OneSignal SDK's influence channel type OSInfluenceChannel that
 * com.onesignal.outcomes.domain.OSCachedUniqueOutcome holds. No member of it is called.
 */
public class OSInfluenceChannel {
}
