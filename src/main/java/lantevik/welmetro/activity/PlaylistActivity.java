/*
 * Home screen that shows network state, today's date and the account name, and routes its icons
 * and tiles to PlaylistActionListener cases 0 to 6. On devices that are not TV boxes it also
 * starts GridMath and preloads a rewarded ad and an interstitial ad when ApiConfig flags ask for
 * them. The live and movie shimmer views follow the session's home-shimmer setting: it is checked
 * in onCreate and again in onResume whenever ApiConfig.isShimmerUpdated is set.
 * ApiConfig.themeChanged makes onResume rebuild the activity, and a case-5 ActionRunnable runs 600
 * ms after onCreate.
 */
package lantevik.welmetro.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ShimmerEffects;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import ads.RewardedCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import app.session.SessionHolder;


import grid.GridMath;

import app.utils.LayoutInflaterUtils;

import app.handlers.PaddingInsetsListener;
import handlers.PlaylistActionListener;
import app.handlers.ActionRunnable;

import utils.ActivityUtils;

import config.ApiConfig;

import app.nav.DialogHelper;

import notifications.NotificationHub;
import notifications.PermissionContinuation;

public class PlaylistActivity extends b_2 {

    public static final int DEFAULT_INT = 0;

    /**
     * Built with this activity and case 5; it supplies the account name and the shimmer setting.
     */
    public SessionHolder session;
    public ShimmerEffects liveShimmer;
    public ShimmerEffects movieShimmer;

    @Override
    public final int M() {
        return R.layout.activity_themes_one_ui_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(19));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 12));

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        session = new SessionHolder(this, 5);

        // The checks run in order and a later match overwrites the icon. With no connection, only
        // the wifi-off icon remains. Otherwise mobile, wifi and ethernet are tried as an else-if
        // chain, so mobile wins when more than one matches.
        ImageView wifi = findViewById(R.id.iv_wifi);
        if (! NetworkUtils.isConnected(PlaylistActivity.this)) {
            wifi.setImageResource(R.drawable.ic_wifi_off);
        }
        if (NetworkUtils.isConnectedMobile(PlaylistActivity.this)) {
            wifi.setImageResource(R.drawable.selector_none);
        } else if (NetworkUtils.isConnectedWifi(PlaylistActivity.this)) {
            wifi.setImageResource(R.drawable.ic_wifi);
        } else if (NetworkUtils.isConnectedEthernet(PlaylistActivity.this)) {
            wifi.setImageResource(R.drawable.ic_ethernet);
        }

        TextView appData = findViewById(R.id.iv_app_date);
        try {
            // The pattern gives short weekday, day of month, short month name and four-digit year,
            // in the device's default locale and time zone.
            DateFormat date = new SimpleDateFormat("EEE, d MMM yyyy");
            String dateText = date.format(Calendar.getInstance().getTime());
            appData.setText(dateText);
        } catch (Exception e) {
            // Only reads the shared Random; the value is not used
        }

        TextView userName = findViewById(R.id.tv_user_name);
        try {
            // If building the label throws, the exception is caught and the view keeps whatever
            // text the layout gave it.
            userName.setText(getString(R.string.user_list_user_name) + " " + session.getAnyName());
        } catch (Exception e) {
        }

        findViewById(R.id.iv_notifications).setOnClickListener(new PlaylistActionListener(this, 0));
        findViewById(R.id.iv_file_download).setOnClickListener(new PlaylistActionListener(this, 1));
        findViewById(R.id.iv_profile_re).setOnClickListener(new PlaylistActionListener(this, 2));
        findViewById(R.id.iv_settings).setOnClickListener(new PlaylistActionListener(this, 3));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new PlaylistActionListener(this, 4));
        findViewById(R.id.select_live).setOnClickListener(new PlaylistActionListener(this, 5));
        findViewById(R.id.select_movie).setOnClickListener(new PlaylistActionListener(this, 6));

        // On TV boxes the live tile takes initial focus for the remote, and the ad loading and
        // GridMath below are skipped.
        boolean isTvBox = DeviceUtils.isTvBox(this);
        if (isTvBox) {
            findViewById(R.id.select_live).requestFocus();
        }

        liveShimmer = findViewById(R.id.shimmer_view_live);
        movieShimmer = findViewById(R.id.shimmer_view_movie);
        updateShimmerVisibility();

        if (! isTvBox){
            new GridMath((Activity) this).setup();

            // One rewarded ad is loaded if any of the five rewarded flags is on, and its result
            // goes to RewardedCallback.
            if (ApiConfig.isRewardedLiveAd || ApiConfig.isRewardedMovieAd || ApiConfig.isRewardedSeriesAd
                    || ApiConfig.isRewardedEpgAd || ApiConfig.isRewardedCatchUpAd) {
                RewardedAd.load(getApplicationContext(), ApiConfig.rewardedAdId, new AdRequest.Builder().build(), new RewardedCallback());
            }

            if (Boolean.TRUE.equals(ApiConfig.isInterstitialAd)){
                // The extras bundle is attached for AdMobAdapter on the interstitial request only;
                // the rewarded request above is built without it.
                Bundle extras = LayoutInflaterUtils.createBundle("npa", "1");
                AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                InterstitialAd.load(getApplicationContext(), ApiConfig.interstitialAdId, request, new ads.InterstitialCallback());
            }
        }

        NotificationHub.getNotifications().requestPermission(false, new PermissionContinuation());

        // Posted on the main looper with a 600 ms delay, so the case-5 runnable runs after
        // onCreate has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 5), 600);
    }

    /**
     * Each flag is cleared before it is acted on, so a request is handled once. recreate() is
     * called before super.onResume, and the rebuilt instance runs onCreate again from the start.
     */
    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(ApiConfig.isShimmerUpdated)) {
            ApiConfig.isShimmerUpdated = false;
            updateShimmerVisibility();
        }
        if (Boolean.TRUE.equals(ApiConfig.themeChanged)) {
            ApiConfig.themeChanged = false;
            recreate();
        }
        super.onResume();
    }

    /**
     * Both shimmers are hidden only when isShimmerHome equals Boolean.FALSE. TRUE, or a boxed
     * null, leaves both visible.
     */
    public final void updateShimmerVisibility() {
        if (Boolean.FALSE.equals(session.isShimmerHome())) {
            liveShimmer.setVisibility(View.GONE);
            movieShimmer.setVisibility(View.GONE);
        } else {
            liveShimmer.setVisibility(View.VISIBLE);
            movieShimmer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key-down, code 4 (KEYCODE_BACK) opens the exit dialog and consumes the event instead
        // of finishing. Every other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            switch (keyCode){
                case 4:
                    DialogHelper.showExitDialog(PlaylistActivity.this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
