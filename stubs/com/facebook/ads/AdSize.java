package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdSize: the banner sizes a banner may be asked for.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
