package com.facebook.ads;

import android.view.View;

import java.util.List;

/**
 * Stand-in for Facebook Audience Network's NativeAd: the texts of one native ad. The stand-in
 * fills no request, so NativeAdsManager never hands one out.
 */
public class NativeAd implements Ad {

    private final String mAdvertiserName;
    private final String mAdBodyText;
    private final String mAdSocialContext;
    private final String mAdCallToAction;

    NativeAd(String advertiserName, String adBodyText, String adSocialContext, String adCallToAction) {
        mAdvertiserName = advertiserName;
        mAdBodyText = adBodyText;
        mAdSocialContext = adSocialContext;
        mAdCallToAction = adCallToAction;
    }

    public String getAdvertiserName() {
        return mAdvertiserName;
    }

    public String getAdBodyText() {
        return mAdBodyText;
    }

    public String getAdSocialContext() {
        return mAdSocialContext;
    }

    public String getAdCallToAction() {
        return mAdCallToAction;
    }

    public boolean hasCallToAction() {
        return mAdCallToAction != null && !mAdCallToAction.isEmpty();
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * The stand-in has no ad server to report impressions or clicks to.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
