package com.onesignal.outcomes.domain;

import com.onesignal.OneSignalApiResponseHandler;

import java.util.List;
import java.util.Set;

public interface OSOutcomeEventsRepository {

    List<com.onesignal.influence.domain.OSInfluence> getNotCachedUniqueOutcome(String name, List<com.onesignal.influence.domain.OSInfluence> influences);

    Set<String> getUnattributedUniqueOutcomeEventsSent();

    // c, f and h are the SDK's removeEvent, saveOutcomeEvent and saveUniqueOutcomeNotifications,
    // in an order their shortened names do not show.
    void c(OSOutcomeEventParams item);

    List<OSOutcomeEventParams> getSavedOutcomeEvents();

    void saveUnattributedUniqueOutcomeEventsSent(Set<String> unattributedUniqueOutcomeEvents);

    void f(OSOutcomeEventParams item);

    void requestMeasureOutcomeEvent(String appId, int deviceType, OSOutcomeEventParams event, OneSignalApiResponseHandler responseHandler);

    void h(OSOutcomeEventParams item);

}
