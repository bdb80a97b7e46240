package com.onesignal;

/**
 * Stand-in for the OneSignal SDK's OneSignalApiResponseHandler that the SDK's outcome-event
 * repository interface com.onesignal.outcomes.domain.OSOutcomeEventsRepository takes as a
 * parameter type. No member of it is called.
 */
public class OneSignalApiResponseHandler {
}
