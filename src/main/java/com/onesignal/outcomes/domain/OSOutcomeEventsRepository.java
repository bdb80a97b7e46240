package com.onesignal.outcomes.domain;

import com.onesignal.OneSignalApiResponseHandler;

import java.util.List;
import java.util.Set;

public interface OSOutcomeEventsRepository {

    List<com.onesignal.influence.domain.OSInfluence> a(String key, List<com.onesignal.influence.domain.OSInfluence> values);

    Set<String> b();

    void c(OSOutcomeEventParams item);

    List<OSOutcomeEventParams> d();

    void e(Set<String> values);

    void f(OSOutcomeEventParams item);

    void g(String key, int value, OSOutcomeEventParams item, OneSignalApiResponseHandler handler);

    void h(OSOutcomeEventParams item);

}
