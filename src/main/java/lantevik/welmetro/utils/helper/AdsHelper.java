/*
 * The ad gate in front of a list: when the app's settings turn AdMob ads on, the helper loads an
 * interstitial and a rewarded ad, and select(position) shows one of them before the item opens.
 * After a rewarded ad the item opens only when the reward was earned (CallbackAdapter sets
 * proceedOnDismiss); after an interstitial, or when no ad is loaded, it opens at once. A fresh ad
 * loads after each one shown. The helper also builds the form of a request to the app's server.
 */
package lantevik.welmetro.utils.helper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.DeviceUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;

import app.config.AppHelper;
import app.events.ItemEventCallback;
import app.ui.IndexCallback;
import app.player.CallbackAdapter;
import config.ApiConfig;
import network.FormData;

public final class AdsHelper implements IndexCallback {

    /** Set when the user earned the reward of the rewarded ad on screen. */
    public boolean proceedOnDismiss;

    public final Activity activity;
    public final ItemEventCallback listener;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    /** A helper for building requests only; it loads no ads. */
    public AdsHelper(Activity activity) {
        this(activity, null);
    }

    public AdsHelper(Activity activity, ItemEventCallback listener) {
        this.activity = activity;
        this.listener = listener;
        if (listener != null) {
            loadAds();
        }
    }

    private static boolean adsEnabled(Activity activity) {
        return ApiConfig.isAdsEnabled && "admob".equals(ApiConfig.adNetwork) && !DeviceUtils.isTvBox(activity);
    }

    private void loadAds() {
        if (!adsEnabled(activity)) {
            return;
        }
        if (ApiConfig.interstitialAdsEnabled && interstitialAd == null && !ApiConfig.interstitialAdId.isEmpty()) {
            InterstitialAd.load(activity, ApiConfig.interstitialAdId, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            interstitialAd = null;
                        }
                    });
        }
        if (ApiConfig.rewardedAdsEnabled && rewardedAd == null && !ApiConfig.rewardedAdId.isEmpty()) {
            RewardedAd.load(activity, ApiConfig.rewardedAdId, new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            rewardedAd = null;
                        }
                    });
        }
    }

    /** A list row's pick: the same as select. */
    @Override
    public void onIndexSelected(int index) {
        select(index);
    }

    /** Opens the item at position, after an ad when one is ready. */
    public void select(int position) {
        if (listener == null) {
            return;
        }
        if (rewardedAd != null && !activity.isFinishing()) {
            RewardedAd ad = rewardedAd;
            rewardedAd = null;
            proceedOnDismiss = false;
            ad.setFullScreenContentCallback(new Dismissal(position, true));
            ad.show(activity, new CallbackAdapter(this, 0));
        } else if (interstitialAd != null && !activity.isFinishing()) {
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            ad.setFullScreenContentCallback(new Dismissal(position, false));
            ad.show(activity);
        } else {
            listener.onItemClick(position);
        }
    }

    /**
     * The form of a request to the app's server: the action, the value it is about (such as the
     * device name of a trial) and this device's id.
     */
    public FormData buildApiRequest(String action, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("name", value);
        params.put("device_id", DeviceUtils.getDeviceID(activity));
        return AppHelper.buildFormBody(params);
    }

    private final class Dismissal extends FullScreenContentCallback {
        private final int position;
        private final boolean rewarded;

        Dismissal(int position, boolean rewarded) {
            this.position = position;
            this.rewarded = rewarded;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            if (!rewarded || proceedOnDismiss) {
                listener.onItemClick(position);
            }
            loadAds();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
            listener.onItemClick(position);
            loadAds();
        }
    }
}
