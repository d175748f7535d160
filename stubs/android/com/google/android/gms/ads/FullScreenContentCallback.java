/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: told when a full-screen ad is
 * dismissed or could not be shown. No ad loads in this build, so it is never called here.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
