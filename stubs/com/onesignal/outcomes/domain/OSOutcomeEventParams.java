package com.onesignal.outcomes.domain;

/**
 * Stand-in for the OneSignal SDK's outcome event type OSOutcomeEventParams that
 * com.onesignal.outcomes.domain.OSOutcomeEventsRepository stores and hands back. No member of it
 * is called.
 */
public class OSOutcomeEventParams {
}
