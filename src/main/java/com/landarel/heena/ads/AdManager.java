package com.landarel.heena.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Keeps one Audience Network interstitial loaded and shows it between screens. The caller's next
 * step always runs: when the shown ad is closed, or at once when no ad is ready.
 */
public class AdManager {

    private static final String TAG = "AdManager";
    /**
     * counter() asks for an ad on every this many calls.
     */
    private static final int CLICKS_PER_AD = 3;

    private static AdManager sInstance;

    private Context mContext;
    private InterstitialAd mInterstitialAd;
    private OnClose mOnClose;
    private int mClickCount;

    public static synchronized AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void initAds(Context context) {
        mContext = context.getApplicationContext();
        loadInterstitial();
    }

    /**
     * Counts a click and tells whether this one should be shown an ad first.
     */
    public boolean counter() {
        mClickCount++;
        return mClickCount % CLICKS_PER_AD == 0;
    }

    /**
     * Shows the loaded interstitial and calls onClose.onclick() when it is closed. With no ad
     * ready, onclick() runs at once and a new ad is loaded for the next time.
     */
    public void showAds(Activity activity, OnClose onClose) {
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
            mOnClose = onClose;
            if (mInterstitialAd.show()) {
                return;
            }
            mOnClose = null;
        }
        if (mContext == null && activity != null) {
            mContext = activity.getApplicationContext();
        }
        loadInterstitial();
        if (onClose != null) {
            onClose.onclick();
        }
    }

    private void loadInterstitial() {
        if (mContext == null) {
            return;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        mInterstitialAd = new InterstitialAd(mContext, AdCommon.adsModel.getInterstitial());
        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                OnClose onClose = mOnClose;
                mOnClose = null;
                loadInterstitial();
                if (onClose != null) {
                    onClose.onclick();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial not loaded: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public interface OnClose {
        void onclick();
    }
}
