/*
 * The load callback that a screen hands to RewardedAd.load. No screen shows a rewarded ad that it
 * receives, so the callback adds nothing to Google Mobile Ads' own.
 */
package ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {
}
