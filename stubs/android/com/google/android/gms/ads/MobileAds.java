/*
 * Stand-in for Google Mobile Ads' MobileAds. No ad service runs here, so initialize starts nothing
 * and never reports an initialised ad network.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
