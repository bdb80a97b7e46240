/*
 * Builds Audience Network ad views at runtime and places them in containers that a screen
 * supplies. Banners go into a LinearLayout as an AdView. Native ads come from a NativeAdsManager
 * asked for a single ad, and showNativeAd lays them out. Load results arrive through listeners
 * that show or hide the container, and banners kept in a list can later be released with
 * destroyBannerAds.
 */
package com.landarel.heena.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.Arrays;
import java.util.List;

/**
 * Fills a screen's ad slots: native ads into a NativeAdLayout and banners into a LinearLayout.
 * A slot whose ad does not load is hidden, so the screen shows no empty frame.
 */
public class CommonMethods {

    private static final String TAG = "CommonMethods";

    private final Activity mActivity;

    /**
     * This activity is the fallback context whenever a load method is passed a null activity.
     */
    public CommonMethods(Activity activity) {
        mActivity = activity;
    }

    /**
     * Destroys the banner AdViews that sit among a list's items.
     */
    public static void destroyBannerAds(List<Object> items) {
        // The list may mix plain items with ad views; only AdView items are destroyed, and all
        // other items are skipped.
        for (Object item : items) {
            if (item instanceof AdView) {
                ((AdView) item).destroy();
            }
        }
    }

    /**
     * refreshAd and googleNativeBannerAd both only start loadNativeAd; they differ only in the
     * order of their arguments.
     */
    public void refreshAd(NativeAdLayout nativeAdLayout, Activity activity) {
        loadNativeAd(activity, nativeAdLayout);
    }

    public void googleNativeBannerAd(Activity activity, NativeAdLayout nativeAdLayout) {
        loadNativeAd(activity, nativeAdLayout);
    }

    public void BannerAd(Activity activity, LinearLayout adContainer) {
        if (adContainer == null) {
            return;
        }
        // The ad view is built with the given activity, or with the constructor's activity when
        // the argument is null, using the shared banner id at the 50 dp banner height.
        final AdView adView = new AdView(activity != null ? activity : mActivity,
                AdCommon.adsModel.getBanner(), AdSize.BANNER_HEIGHT_50);
        // Clearing the container first means that calling this again replaces the earlier banner
        // instead of stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Banner not loaded: " + adError.getErrorMessage());
                // On failure the container is hidden and the AdView is destroyed. The AdView is
                // still a child of the container, but nobody sees it.
                adContainer.setVisibility(View.GONE);
                adView.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container is made visible only once an ad has actually loaded.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void loadNativeAd(Activity activity, final NativeAdLayout nativeAdLayout) {
        if (nativeAdLayout == null) {
            return;
        }
        // The manager is asked for one ad, using the shared native placement id.
        final NativeAdsManager manager = new NativeAdsManager(activity != null ? activity : mActivity,
                AdCommon.adsModel.getNative_id(), 1);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // nextNativeAd can still return null after a load; that case hides the slot just
                // as an error does.
                NativeAd nativeAd = manager.nextNativeAd();
                if (nativeAd == null) {
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                showNativeAd(nativeAd, nativeAdLayout);
            }

            @Override
            public void onAdError(AdError adError) {
                Log.e(TAG, "Native ad not loaded: " + adError.getErrorMessage());
                nativeAdLayout.setVisibility(View.GONE);
            }
        });
        manager.loadAds();
    }

    /**
     * Lays out the ad's options mark, icon, texts, media and call to action in one column.
     */
    private void showNativeAd(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Every view is created in code from the layout's context, so no XML layout is involved.
        Context context = nativeAdLayout.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        MediaView icon = new MediaView(context);
        MediaView media = new MediaView(context);
        TextView title = new TextView(context);
        title.setText(nativeAd.getAdvertiserName());
        TextView body = new TextView(context);
        body.setText(nativeAd.getAdBodyText());
        TextView socialContext = new TextView(context);
        socialContext.setText(nativeAd.getAdSocialContext());
        Button callToAction = new Button(context);
        callToAction.setText(nativeAd.getAdCallToAction());
        // The button is hidden when the ad has no call to action.
        callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
        // The AdOptionsView is bound to this ad and this layout.
        column.addView(new AdOptionsView(context, nativeAd, nativeAdLayout));
        column.addView(icon);
        column.addView(title);
        column.addView(body);
        column.addView(media);
        column.addView(socialContext);
        column.addView(callToAction);
        // Old content is removed before the new column is added, so a refreshed slot holds only
        // one ad.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(column);
        nativeAdLayout.setVisibility(View.VISIBLE);
        // Registration happens after the views are attached. The media and icon views receive the
        // ad's media, and only the icon, media and call-to-action button react to clicks.
        nativeAd.registerViewForInteraction(nativeAdLayout, media, icon, Arrays.asList(icon, media, callToAction));
    }
}
