package com.onesignal.influence.domain;

/**
 * Stand-in for the OneSignal SDK's OSInfluence that
 * com.onesignal.outcomes.domain.OSOutcomeEventsRepository names as a list element type. No member
 * of it is called.
 */
public class OSInfluence {
}
