package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network's load configuration (buildLoadAdConfig()
 * .withAdListener(..).build()). Since no ad server is reached, a load answers "no fill" to its
 * listener on the main thread, after the caller's current work, as a failed network load would.
 */
public class AdLoadConfig {

    final AdListener mListener;

    AdLoadConfig(AdListener listener) {
        mListener = listener;
    }

    void reportNoFill(final Ad ad) {
        if (mListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> mListener.onError(ad, AdError.NO_FILL));
    }

    public static class Builder {
        private AdListener mListener;

        public Builder withAdListener(AdListener listener) {
            mListener = listener;
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(mListener);
        }
    }
}
