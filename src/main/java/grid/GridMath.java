/*
 * Starts Google Mobile Ads for a screen that is about to load its ads; setup() may run again on
 * each visit, as the SDK starts only once.
 */
package grid;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import lantevik.welmetro.utils.helper.AdsInitListener;

public final class GridMath {

    public final Activity activity;

    public GridMath(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        MobileAds.initialize(activity, new AdsInitListener());
    }
}
