/*
 * Landscape grid of catch-up categories. onCreate prepares the window and back arrow, builds the
 * helpers, an empty items list and a two-column grid, and starts CategoryLoader in mode 0 as its
 * last step. updateEmptyView chooses between the grid and an empty message depending on whether
 * items has entries. onDestroy cancels a visible progress dialog, and onKeyDown finishes on back
 * and defers home to HomeNavigator.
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

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.CategoryLoader;
import handlers.CategorySelectListener;
import app.ui.CategoryAdapter;

import com.homeplayer.pro.R;

import e.p_2;

import g5.i_2;

import java.util.ArrayList;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.AppHelper;

import app.handlers.InsetsHandler;

import t0.o0_2;

import app.launcher.HomeNavigator;

public class CatchUpActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    public CategoryAdapter catchUpAdapter;
    /**
     * Starts empty here; whether it is empty is the only thing updateEmptyView checks.
     */
    public ArrayList items;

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

        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(19));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 9));
        // TV boxes hide the on-screen back arrow and rely on the remote's back key, which
        // onKeyDown handles.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        preferenceHelper = new AppHelper(this);
        catchUpHelper = new AdsHelper(this, new CategorySelectListener(this));
        items = new ArrayList<>();
        emptyLayout = (FrameLayout) findViewById(R.id.fl_empty);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new i_2());

        // Started last, after items, the grid and the empty layout have all been set up.
        new CategoryLoader(this, 0).execute();
    }

    @Override
    public final void onDestroy() {
        // A dialog that is still showing is cancelled before the activity goes away so its window
        // does not leak; the null check allows for the field never having been set.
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
            // Old children are removed before inflating, so repeated calls with an empty list show
            // one message rather than a stack of them.
            emptyLayout.removeAllViews();
            // Inflated with a null parent, so the row's root layout params are dropped and addView
            // gives it the frame's defaults.
            View bindView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            // The subtitle line of the empty row is hidden, leaving only the main message.
            bindView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyLayout.addView(bindView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // On TV boxes focus moves into the grid so the remote can navigate it at once.
            if (DeviceUtils.isTvBox(this)){
                recyclerView.requestFocus();
            }
        }
    }
}
