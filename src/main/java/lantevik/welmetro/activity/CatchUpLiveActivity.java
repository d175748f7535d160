/*
 * Landscape grid of catch-up entries for one category, using the same layout as the catch-up
 * category screen. The category id and name come from the launching Intent: the name goes into the
 * page title and the id is kept in catId. CategoryLoader is started in mode 2 once all views and
 * helpers exist. updateEmptyView switches between the grid and an empty message depending on
 * whether items has entries, and onKeyDown finishes on back and defers home to HomeNavigator.
 */
package lantevik.welmetro.activity;

import app.api.MultiActionClickListener;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.CategoryLoader;
import handlers.CatchUpLiveListener;

import com.homeplayer.pro.R;

import e.p_2;

import g5.i_2;

import java.util.ArrayList;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.AppHelper;

import common.CategoryItemAdapter;

import app.handlers.InsetsHandler;

import t0.o0_2;

import app.launcher.HomeNavigator;

public class CatchUpLiveActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    public CategoryItemAdapter adapter;
    public ArrayList items;

    /**
     * The "0" default only lasts until onCreate overwrites it with the cat_id extra;
     * getStringExtra returns null when that extra is absent.
     */
    public String catId = "0";

    public AppHelper preferenceHelper;
    public ProgressDialog progressDialog;
    public AdsHelper catchUpHelper;

    public FrameLayout emptyLayout;

    @Override
    public final int M() {
        return R.layout.activity_catch_up;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);

        p_2.a(this);

        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(21));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 11));
        // On TV boxes the back arrow is hidden, and the remote's back key is handled in onKeyDown.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        catId = getIntent().getStringExtra("cat_id");
        // If cat_name is missing, catName is null and string concatenation prints it, giving a
        // title that ends in " | null".
        String catName = getIntent().getStringExtra("cat_name");

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.catch_up_home) + " | " + catName);

        progressDialog = new ProgressDialog(this);
        preferenceHelper = new AppHelper(this);
        catchUpHelper = new AdsHelper(this, new CatchUpLiveListener(this));
        items = new ArrayList<>();
        emptyLayout = (FrameLayout) findViewById(R.id.fl_empty);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new i_2());

        // Mode 2 is started only after catId, items and the grid are set, as the last step of
        // onCreate.
        new CategoryLoader(this, 2).execute();
    }

    @Override
    public final void onDestroy() {
        // A dialog that is still showing is cancelled so it does not outlive the activity's
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_HOME) {
            HomeNavigator.openHome(false, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Shows the list, or an empty message when there are no items
    public final void updateEmptyView() {
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a single empty message no matter how often this runs while
            // items is empty.
            emptyLayout.removeAllViews();
            View bindView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            // Only the main empty message is shown; the row's subtitle is hidden.
            bindView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyLayout.addView(bindView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // TV boxes get focus placed on the grid so remote navigation starts there.
            if (DeviceUtils.isTvBox(this)){
                recyclerView.requestFocus();
            }
        }
    }
}
