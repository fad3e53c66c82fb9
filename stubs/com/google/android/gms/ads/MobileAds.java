// Stand-in for com.google.android.gms.ads.MobileAds (com.google.android.gms:play-services-ads,
// Google Maven only, not available to this build). No ad SDK is started.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * The application code is ignored.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
