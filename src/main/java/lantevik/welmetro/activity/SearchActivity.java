/*
 * Runs a landscape search screen. onCreate sets up the theme, insets and listeners, then stores
 * the "page" intent extra in pageType. A search reads the current text of searchInput and starts a
 * loader chosen by pageType. Each loader gets a callback built with this activity, and
 * updateEmptyView switches between the result grid and an empty message. The view fields are
 * filled only in onCreate, so performSearch and updateEmptyView must run after it.
 */
package lantevik.welmetro.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import app.handlers.ActivityEditorListener;
import app.handlers.PaddingInsetsListener;
import handlers.SearchClickListener;
import app.handlers.SearchResultCallback;
import app.welmetro.loader.RemoteDataTask;
import loader.SearchTask;

import androidx.activity.EdgeToEdge;

import animation.RecyclerAnimator;

import app.launcher.HomeNavigator;

import java.util.WeakHashMap;

import app.callback.RefreshCallback;

import t0.o0_2;
import t0.w0_2;

import utils.ActivityUtils;

public class SearchActivity extends b_2 {

    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public EditText searchInput;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds the "page" intent extra; performSearch picks its loader from this value.
     */
    public String pageType;

    @Override
    public final int M() {
        return R.layout.activity_search;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WeakHashMap insetsViews = w0_2.a;
        o0_2.c(findViewById(R.id.theme_bg), new PaddingInsetsListener(22));
        ActivityUtils.applyStatusBar(this);
        ActivityUtils.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SearchClickListener(this, 0));

        // On TV boxes the on-screen back arrow is hidden, and the remote's back key is handled in
        // onKeyDown instead.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        pageType = getIntent().getStringExtra("page");

        progressBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);
        findViewById(R.id.iv_search).setOnClickListener(new SearchClickListener(this, 1));
        recyclerView = findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // The grid uses 5 columns by default and 6 on TV boxes, so a TV shows one more item per
        // row.
        int column = 5;
        if (DeviceUtils.isTvBox(this)) {
            column = 6;
        }
        gridLayoutManager.setSpanCount(column);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new RecyclerAnimator());

        searchInput = findViewById(R.id.edt_search);
        searchInput.setOnEditorActionListener(new ActivityEditorListener(this, 6));
        // On TV boxes the field takes focus at start, so key input goes straight to it.
        if (DeviceUtils.isTvBox(this)) {
            searchInput.requestFocus();
        }
    }

    public final void performSearch() {

        // Each case reads the text as it is at call time. The boolean is true only for the
        // playlist pages, and Live-type and Movie-type pages use different callback classes.
        // Series uses RemoteDataTask, and any other page value starts nothing.
        switch (pageType) {
            case "Live" -> new SearchTask(SearchActivity.this, false, searchInput.getText().toString(), new SearchResultCallback(this, 1)).load();
            case "Movie" -> new SearchTask(SearchActivity.this, false, searchInput.getText().toString(), new RefreshCallback(this, 16)).load();
            case "LivePlaylist" -> new SearchTask(SearchActivity.this, true, searchInput.getText().toString(), new SearchResultCallback(this, 1)).load();
            case "MoviePlaylist" -> new SearchTask(SearchActivity.this, true, searchInput.getText().toString(), new RefreshCallback(this, 16)).load();
            case "Series" -> new RemoteDataTask(SearchActivity.this, searchInput.getText().toString(), new SearchResultCallback(this, 0)).load();
        }
    }

    @SuppressLint("InflateParams")
    public final void updateEmptyView(Boolean isEmpty) {
        // Boolean.FALSE.equals makes a null argument count as empty, so only an explicit false
        // shows the grid.
        if (Boolean.FALSE.equals(isEmpty)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated empty results from stacking several empty rows in the
            // container.
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            // Only the main empty message stays visible; the secondary line is hidden.
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action is handled. Back closes the screen and Home goes through
        // HomeNavigator.openHome, both consuming the event, and all other keys go to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            HomeNavigator.openHome(false, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
