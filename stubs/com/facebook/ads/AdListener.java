package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdListener: the callbacks of a banner or interstitial
 * load. With the stand-in only onError is ever called.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
