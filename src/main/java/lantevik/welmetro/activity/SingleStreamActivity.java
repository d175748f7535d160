/*
 * Builds a themed landscape screen around a RecyclerView whose backing list is items, starts a
 * CategoryLoader, and wires the header icons and the add-URL row. updateEmptyView switches between
 * the list and an inflated empty-state row depending on whether items holds anything. Outside TV
 * boxes it also runs the GridMath setup and preloads rewarded and interstitial ads using ApiConfig
 * ids and flags. onResume rebuilds the activity once when ApiConfig.themeChanged is set, and
 * the back key opens an exit dialog instead of closing the screen.
 */
package lantevik.welmetro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionRunnable;
import app.handlers.CategoryLoader;
import app.handlers.InsetsHandler;
import handlers.SingleStreamClickListener;
import app.nav.DialogHelper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import ads.InterstitialLoadCallback;
import ads.RewardedLoadCallback;

import anim.RecyclerAnimator;

import java.util.ArrayList;
import java.util.WeakHashMap;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.DatabaseHelper;

import grid.GridMath;

import app.utils.LayoutInflaterUtils;


import t0.o0_2;
import t0.w0_2;

import config.ApiConfig;

public class SingleStreamActivity extends b_2 {

    public static final int FLAG_NONE = 0;

    @Override
    public final int M() {
        return R.layout.activity_themes_single_stream;
    }

    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public DatabaseHelper db;
    /**
     * Raw-typed and public; updateEmptyView only checks whether it is empty.
     */
    public ArrayList items;
    public RecyclerView list;
    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(SingleStreamActivity.this);

        WeakHashMap weakHashMap = w0_2.a;
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(10));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.applyStatusBar(this);

        y0_2 onBackPressedCallback = new y0_2(this, 18);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        db = new DatabaseHelper(this);
        items = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        list = findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        list.setLayoutManager(gridLayoutManager);
        list.setItemAnimator(new RecyclerAnimator());

        new CategoryLoader(this, 7).execute();

        findViewById(R.id.iv_settings).setOnClickListener(new SingleStreamClickListener(this, 0));
        findViewById(R.id.iv_notifications).setOnClickListener(new SingleStreamClickListener(this, 1));
        findViewById(R.id.iv_file_download).setOnClickListener(new SingleStreamClickListener(this, 2));
        findViewById(R.id.ll_url_add).setOnClickListener(new SingleStreamClickListener(this, 3));

        // A disconnected device starts with the off icon. The transport checks below then run in
        // order (mobile, then Wi-Fi, then Ethernet), and the first match replaces the icon.
        ImageView iconWiFi = findViewById(R.id.iv_wifi);
        if (!NetworkUtils.isConnected(SingleStreamActivity.this)) {
            iconWiFi.setImageResource(R.drawable.ic_wifi_off);
        }
        if (NetworkUtils.isConnectedMobile(SingleStreamActivity.this)) {
            // Mobile data gets the selector_none drawable rather than a network icon.
            iconWiFi.setImageResource(R.drawable.selector_none);
        } else if (NetworkUtils.isConnectedWifi(SingleStreamActivity.this)) {
            iconWiFi.setImageResource(R.drawable.ic_wifi);
        } else if (NetworkUtils.isConnectedEthernet(SingleStreamActivity.this)) {
            iconWiFi.setImageResource(R.drawable.ic_ethernet);
        }
        // Runs ActionRunnable 600 ms later on the main looper, after onCreate has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 9), 600);

        // TV boxes skip both the grid setup and all ad preloading.
        if (!DeviceUtils.isTvBox(SingleStreamActivity.this)) {
            new GridMath((Activity) this).setup();
            // A rewarded ad is preloaded if any ad format is enabled, not only when rewarded ads
            // are.
            if (ApiConfig.bannerAdsEnabled || ApiConfig.interstitialAdsEnabled || ApiConfig.rewardedAdsEnabled || ApiConfig.nativeAdsEnabled || ApiConfig.openAdsEnabled) {
                RewardedAd.load(getApplicationContext(), ApiConfig.rewardedAdId, new AdRequest.Builder().build(), new RewardedLoadCallback());
            }
            // The interstitial is loaded only when non-personalized ads are on; the npa extra set
            // to 1 is how AdMob is asked for non-personalized ads.
            if (Boolean.TRUE.equals(ApiConfig.nonPersonalizedAds)) {
                Bundle extras = LayoutInflaterUtils.createBundle("npa", "1");
                AdRequest interstitialAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                InterstitialAd.load(getApplicationContext(), ApiConfig.interstitialAdId, interstitialAdRequest, new InterstitialLoadCallback());
            }
        }

        ua.e_2.a().requestPermission(false, new ua.a_2());
    }

    @Override
    public final void onDestroy() {
        try {
            // Any failure while closing is swallowed, so super.onDestroy always runs.
            db.close();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(ApiConfig.themeChanged)) {
            // The flag is cleared before recreate; otherwise the new instance's onResume would see
            // it and recreate again in a loop.
            ApiConfig.themeChanged = Boolean.FALSE;
            this.recreate();
        }

        super.onResume();
    }

    public final void updateEmptyView() {
        if (!items.isEmpty()) {
            list.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            if (DeviceUtils.isTvBox(SingleStreamActivity.this)) {
                // On TV the remote's focus moves to the add-URL row, since the hidden list has
                // nothing to focus.
                findViewById(R.id.ll_url_add).requestFocus();
            }
            list.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Cleared first, so repeated calls leave one empty row instead of stacking copies.
            emptyContainer.removeAllViews();
            // Inflated without a parent, so the row's root layout_ attributes are dropped and the
            // container's default layout params apply.
            View emptyView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            View subMessage = emptyView.findViewById(R.id.tv_empty_msg_sub);
            // Only the main empty message is shown; the secondary line is hidden.
            subMessage.setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on press and shows the exit dialog, so back never finishes this
        // activity directly.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            DialogHelper.showExitDialog(SingleStreamActivity.this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
