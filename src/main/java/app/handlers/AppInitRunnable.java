/*
 * Performs application start-up work chosen by kind. Kind 0 opens and closes the database once and
 * records the outcome in the application's atomic flags. Any other kind initialises analytics, the
 * service reached through ua.e_2, ads and the device session, each in its own try, so one failure
 * does not stop the rest.
 */
package app.handlers;

import android.content.Context;

import androidx.nemosofts.utils.DeviceUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.homeplayer.pro.R;

import app.api.DeviceSession;
import config.ApiConfig;
import lantevik.welmetro.activity.MyApplication;
import lantevik.welmetro.utils.helper.AdsInitListener;
import lantevik.welmetro.utils.helper.DatabaseHelper;

public final class AppInitRunnable implements Runnable {

    public final int kind;
    public final MyApplication application;

    public AppInitRunnable(MyApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0 -> {
                
                try {
                    DatabaseHelper db = new DatabaseHelper(application.getApplicationContext());
                    // getWritableDatabase forces the database to be created or upgraded now; the
                    // helper is closed right away because only that side effect is needed.
                    db.getWritableDatabase();
                    db.close();
                    application.initDone.set(true);
                } catch (Exception ignore) {
                    // On failure, initStarted is put back to false and initDone is left untouched.
                    application.initStarted.set(false);
                }
            }

            default -> {
                
                try {
                    FirebaseAnalytics.getInstance(application.getApplicationContext());
                } catch (Exception ignore) {
                }

                try {
                    String id = application.getString(R.string.onesignal_app_id);
                    ((ua.b_2) ua.e_2.a.getValue()).initWithContext(application, id);
                } catch (Exception ignore) {
                }

                try {
                    Context appContext = application.getApplicationContext();
                    // Ads start only off TV boxes, when isAdsEnabled is exactly TRUE (null counts
                    // as off) and adNetwork is "admob".
                    if (!DeviceUtils.isTvBox(appContext)
                            && Boolean.TRUE.equals(ApiConfig.isAdsEnabled)
                            && "admob".equals(ApiConfig.adNetwork)) {
                        MobileAds.initialize(appContext, new AdsInitListener());
                    }
                } catch (Exception ignore) {
                }

                try {
                    DeviceSession.getInstance(application.getApplicationContext());
                } catch (Exception ignore) {
                }
            }
        }
    }
}
