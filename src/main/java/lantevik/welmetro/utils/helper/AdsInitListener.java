/*
 * Told when Google Mobile Ads has finished starting up. The ads load when a screen asks for them,
 * so nothing waits for this.
 */
package lantevik.welmetro.utils.helper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
