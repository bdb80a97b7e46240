package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's AudienceNetworkAds: start-up of the ad service, which
 * the stand-in has nothing to start.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
