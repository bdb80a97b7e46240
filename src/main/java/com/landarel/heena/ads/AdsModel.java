/*
 * Three id strings fixed at construction and read back unchanged. AdCommon builds one shared
 * instance, and the banner, native and interstitial loaders read their ids from it.
 */
package com.landarel.heena.ads;

/**
 * Placement ids of the Audience Network ads the app shows.
 */
public class AdsModel {

    private final String banner;
    private final String native_id;
    private final String interstitial;

    public AdsModel(String banner, String native_id, String interstitial) {
        this.banner = banner;
        this.native_id = native_id;
        this.interstitial = interstitial;
    }

    public String getBanner() {
        return banner;
    }

    public String getNative_id() {
        return native_id;
    }

    public String getInterstitial() {
        return interstitial;
    }
}
