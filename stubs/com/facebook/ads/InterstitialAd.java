package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's InterstitialAd (used by the app's ads.AdManager): a
 * load ends in onError with {@link AdError#NO_FILL}, so no ad is ever loaded or shown.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder();
    }

    public void loadAd(AdLoadConfig config) {
        config.reportNoFill(this);
    }

    /**
     * No load fills, so there is never an ad to show.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Returns whether an ad was shown; false while none is loaded.
     */
    public boolean show() {
        return isAdLoaded();
    }

    public void destroy() {
    }
}
