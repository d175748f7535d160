/*
 * Shows the categories as a two-column grid in landscape, and switches between that grid and an
 * empty-state view depending on whether the categories list holds anything. onCreate builds the
 * helpers, the list and the grid, then starts a CategoryLoader. updateEmptyState reads the shared
 * categories list, so it can only run after onCreate has created that list. The back and home keys
 * are handled here instead of being passed to the default handling.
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

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import animator.RecyclerAnimator;

import java.util.ArrayList;

import app.session.SessionHolder;

import utils.ActivityUtils;

import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.AppHelper;

import app.handlers.InsetsHandler;

import app.handlers.CategoryLoader;
import app.handlers.CategoriesClickListener;

import app.launcher.HomeNavigator;

import t0.o0_2;

import app.ui.CategoryAdapter;

public class CategoriesActivity extends b_2 {

    public SessionHolder categoryLoader;
    public FrameLayout emptyLayout;
    public RecyclerView recyclerView;
    public CategoryAdapter categoryList;
    public ProgressDialog progressDialog;
    /**
     * Created empty in onCreate; updateEmptyState decides which view is visible from its size
     * alone.
     */
    public ArrayList categories;

    public AppHelper streamStore;
    public AdsHelper categoryAdapter;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public int M() {
        return R.layout.activity_categories;
    }

    public void updateEmptyState() {
        if (!categories.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // On TV boxes focus moves to the grid, so the remote can move through the items at
            // once.
            if (DeviceUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Old children are removed first, so repeated calls with an empty list show one
            // message instead of a stack of them.
            emptyLayout.removeAllViews();
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            // Only the main empty message is shown; the secondary line is always hidden here.
            view.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyLayout.addView(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(22));
        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 12));
        // On TV boxes the on-screen back arrow is hidden, and the remote's back key reaches
        // onKeyDown instead.
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        streamStore = new AppHelper(this);
        categoryLoader = new SessionHolder(this, 5);
        categoryAdapter = new AdsHelper(this, new CategoriesClickListener(this));
        categories = new ArrayList<>();
        emptyLayout = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new RecyclerAnimator());
        // This local shadows the categoryLoader field, which stays the SessionHolder; the loader
        // is given 3, that is DEFAULT_INDEX + 3.
        CategoryLoader categoryLoader = new CategoryLoader(this, DEFAULT_INDEX + 3);
        categoryLoader.execute();
    }

    @Override
    public void onDestroy() {
        // Cancels the dialog if it is still showing, so it does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen at once and consumes the event, so super.onKeyDown never sees
        // it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            HomeNavigator.openHome(false, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
