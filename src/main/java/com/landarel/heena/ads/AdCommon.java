package com.landarel.heena.ads;

/**
 * Holds the placement ids every ad of the app is loaded with. The ids are placeholders, like the
 * other service keys of the app, until the real ones are put in.
 */
public class AdCommon {

    public static AdsModel adsModel = new AdsModel("YOUR_BANNER_PLACEMENT_ID",
            "YOUR_NATIVE_PLACEMENT_ID", "YOUR_INTERSTITIAL_PLACEMENT_ID");
}
