/*
 * Live channels of a playlist login, picked by category, paged and filtered by name. onCreate
 * loads the playlist's live groups (ContentLoadTask type 4) into setCategories, which selects the
 * first one. A picked category runs FilterPlaylistRunnable mode 0: paging restarts, and adult
 * groups ask for the parental PIN first (PlaylistPinCallback), then loadPlaylist fetches page after page
 * (ContentLoadTask mode 2) into CallbackHandler 13 as the list scrolls to its end. Typing restarts
 * the delayed DispatchRunnable 25, which marks the list filtered and runs applyPlaylistFilter; a
 * picked channel (FilterPlaylistRunnable mode 1) goes back as the stream_id of the result to the
 * screen that asked for it (a multi-screen pane).
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.Locale;

import app.callback.CallbackHandler;
import app.config.SearchTextWatcher;
import app.handlers.ActivityEditorListener;
import app.handlers.CategoryClickListener;
import app.handlers.ContentLoadTask;
import app.handlers.FilterHolder;
import app.handlers.ItemClickHandler;
import app.handlers.PaddingInsetsListener;
import app.model.Category;
import app.model.CategoryItem;
import app.ui.CategoryAdapter2;
import app.ui.ChannelAdapter;
import app.welmetro.dispatch.DispatchRunnable;

import utils.ActivityUtils;

public class FilterPlaylistActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The delayed search that SearchTextWatcher kind 5 restarts on every change. */
    public final DispatchRunnable searchRunnable = new DispatchRunnable(new FilterHolder(this), 25);

    public final ArrayList<Category> categories = new ArrayList<>();
    public CategoryAdapter2 categoryAdapter;
    public RecyclerView categoryList;
    /** The selected playlist group; playlist categories are keyed by name. */
    public String selectedCategoryId = "";

    /** The channels loaded so far, page by page, and those the list shows. */
    public final ArrayList<CategoryItem> items = new ArrayList<>();
    public ArrayList<CategoryItem> shownItems = items;
    public ChannelAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FrameLayout emptyView;
    public EditText searchView;
    public ContentLoadTask playlistTask;

    /** Paging: isOver once a page came back empty, isScroll for pages after the first. */
    public Boolean isOver = Boolean.FALSE;
    public Boolean isScroll = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    public int page = 1;
    /** True while the list shows only the names matching the search text. */
    public boolean playlistFiltered = false;

    @Override
    public int M() {
        return R.layout.activity_filter_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        ActivityUtils.preparePage(this, new PaddingInsetsListener(5));

        progressBar = findViewById(R.id.pb);
        emptyView = findViewById(R.id.fl_empty);
        categoryList = findViewById(R.id.rv_cat);
        categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView = findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 5 : 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The next page loads when the last row comes into view, unless a page is still
                // loading, the group has no more, or the list is filtered.
                if (dy > 0 && !playlistFiltered && Boolean.FALSE.equals(isLoading) && Boolean.FALSE.equals(isOver)
                        && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    isScroll = Boolean.TRUE;
                    loadPlaylist();
                }
            }
        });

        searchView = findViewById(R.id.edt_search);
        searchView.setOnEditorActionListener(new ActivityEditorListener(this, 4));
        searchView.addTextChangedListener(new SearchTextWatcher(this, 5));

        new ContentLoadTask(this, 4, new FilterHolder(this)).execute();
    }

    /** The playlist's live groups arrived ("1"); the first one is selected. */
    public void setCategories(ArrayList list, String status) {
        if (isFinishing()) return;
        progressBar.setVisibility(View.GONE);
        if (!"1".equals(status) || list.isEmpty()) {
            updateEmptyState();
            return;
        }
        categories.clear();
        categories.addAll(list);
        categoryAdapter = new CategoryAdapter2(this, categories, new CategoryClickListener(this, 3));
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setSelectedPosition(0);
        new CategoryClickListener(this, 3).onPositionSelected(0);
    }

    /** Loads the next page of the selected group into CallbackHandler 13. */
    public void loadPlaylist() {
        isLoading = Boolean.TRUE;
        if (Boolean.FALSE.equals(isScroll)) {
            // A fresh group drops the old list and any filter on it.
            if (playlistTask != null) playlistTask.cancel();
            recyclerView.setAdapter(null);
            shownItems = items;
            playlistFiltered = false;
        }
        playlistTask = new ContentLoadTask(this, page, selectedCategoryId, new CallbackHandler(this, 13));
        playlistTask.execute();
    }

    /** Hands the shown channel at index back to the screen that asked for a channel. */
    public void openPlaylist(int index) {
        if (index < 0 || index >= shownItems.size()) return;
        setResult(RESULT_OK, new Intent().putExtra("stream_id", shownItems.get(index).id));
        finish();
    }

    public void applyPlaylistFilter() {
        String query = searchView.getText() == null ? "" : searchView.getText().toString().trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            playlistFiltered = false;
            shownItems = items;
            recyclerView.setAdapter(adapter);
        } else {
            ArrayList<CategoryItem> matches = new ArrayList<>();
            for (CategoryItem item : items) {
                if (item.name != null && item.name.toLowerCase(Locale.getDefault()).contains(query)) {
                    matches.add(item);
                }
            }
            shownItems = matches;
            recyclerView.setAdapter(new ChannelAdapter(this, matches, new ItemClickHandler(this, 4), R.layout.row_list_live));
        }
        updateEmptyState();
    }

    public void updateEmptyState() {
        ActivityUtils.showEmpty(this, recyclerView, emptyView, shownItems.isEmpty());
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(searchRunnable);
        if (playlistTask != null) playlistTask.cancel();
        super.onDestroy();
    }
}
