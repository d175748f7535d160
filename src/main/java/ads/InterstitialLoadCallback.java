/*
 * The load callback that a screen hands to InterstitialAd.load. No screen shows an interstitial
 * that it receives, so the callback adds nothing to Google Mobile Ads' own.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
}
