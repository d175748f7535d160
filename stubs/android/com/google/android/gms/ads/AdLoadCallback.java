/*
 * Stand-in for Google Mobile Ads' AdLoadCallback: told when an ad loads or fails to load.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    /** The code Google Mobile Ads gives when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Tells the callback on the main thread that no ad loaded: no ad service runs here. */
    public static void reportNotLoaded(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build")));
    }
}
