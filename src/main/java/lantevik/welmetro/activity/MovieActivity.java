/*
 * Shows movies as a card grid beside a category list, in an online mode or, when the pageType
 * extra is "playlist", a playlist mode. Categories arrive through CategoryLoadTask into
 * setCategories. In online mode it puts four fixed entries ahead of the loaded ones, then picks
 * the starting index and calls refreshCategory. Switching category goes through selectCategory,
 * which cancels running loaders, clears movies and posts a runnable. loadMovies starts
 * RemoteDataTask in playlist mode or ContentListTask otherwise, and showMovies appends a loaded
 * list to the grid. The loading flag, selectedCategoryIndex, categoryId and sortOrder are the
 * state these steps share.
 */
package lantevik.welmetro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.c1;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.nemosofts.utils.OptimizedItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CategoryAdapter2;
import app.ui.MovieCardAdapter;

import app.callback.RefreshCallback;

import navigation.NavigationHost;

import com.homeplayer.pro.R;

import app.launcher.HomeNavigator;

import app.nav.DialogHelper;

import e.p_2;


import app.handlers.ActivityEditorListener;
import app.handlers.CategoryLayoutManager;
import app.handlers.CategoryLoadTask;
import handlers.CategoryScrollListener;
import app.handlers.FocusGridLayoutManager;
import handlers.MovieActivityListener;
import app.handlers.MovieCallback;
import app.handlers.MovieClickListener;
import app.handlers.MovieSearchRunnable;
import app.handlers.PaddingInsetsListener;

import app.config.AppHelper;
import app.config.GridSpacingDecoration;
import app.config.SearchTextWatcher;

import app.model.Category;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.welmetro.loader.ContentListTask;
import app.welmetro.loader.RemoteDataTask;

import navigation.NavigationHelper;

import lantevik.welmetro.utils.helper.AdsHelper;

import listeners.LayoutChangeListener;

import t0.o0_2;
import t0.w0_2;

import app.tasks.DelayedTask;

import utils.ActivityUtils;

public class MovieActivity extends b_2 {

    public static final int DEFAULT_FLAG = 0;

    public ProgressDialog progressDialog;
    public RecyclerView movieList;
    public RecyclerView categoryList;
    public ProgressBar progressBar;
    public ProgressBar categoryProgressBar;
    public FrameLayout emptyLayout;
    public EditText searchEdit;
    public TextView clockView;
    public ArrayList movies;
    public ArrayList categories;
    public RemoteDataTask playlistLoader;
    public ContentListTask movieLoader;
    public MovieCardAdapter movieAdapter;
    public CategoryAdapter2 categoryAdapter;
    public AdsHelper helper;
    public DelayedTask clockRunnable;
    /**
     * Either "online" or "playlist". It decides the loader, whether categories are keyed by id or
     * by name, and whether the fixed entries and sort order exist.
     */
    public String pageType = "online";
    /**
     * Guard read by showMovies, which returns at once while this is true and otherwise sets it
     * true itself; selectCategory also sets it.
     */
    public Boolean loading = false;
    /**
     * 0 for an ordinary category, 1 to 4 for the fixed entries; passed to ContentListTask in
     * online mode.
     */
    public int sortOrder = 0;
    /**
     * Index into categories; in online mode indexes 0 to 3 are the fixed entries, so loaded
     * categories start at 4.
     */
    public int selectedCategoryIndex = 1;
    /**
     * "0" means no category was requested. In playlist mode this holds a category name, otherwise
     * a category id.
     */
    public String categoryId = "0";
    public boolean isTv = false;
    /**
     * Not used as a scroll position here: showMovies hands it to the adapter as
     * cardHeightOverride.
     */
    public int savedPosition = 0;

    public boolean searchVisible = false;
    /**
     * Starts at DEFAULT_FLAG; closeSearch increments it each time search is closed.
     */
    public int searchRequestId = DEFAULT_FLAG;
    public final Handler searchHandler = new Handler(Looper.getMainLooper());
    public final MovieSearchRunnable searchRunnable = new MovieSearchRunnable(this, 2);
    public boolean focusPending = false;
    public int lastSelected = -1;
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public final MovieSearchRunnable refreshRunnable = new MovieSearchRunnable(this, 3);
    public final Handler clockHandler = new Handler(Looper.getMainLooper());

    public final androidx.activity.result.ActivityResultLauncher resultLauncher;

    /**
     * Registering in the constructor puts the result launcher in place before the activity starts,
     * as androidx requires.
     */
    public MovieActivity() {
        SystemClock.elapsedRealtime();
        resultLauncher = registerForActivityResult(
                new c1(3), new MovieActivityListener(this, 6));
    }

    @Override
    public final int M() {
        return R.layout.activity_movie_list;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        View themeBg = findViewById(R.id.theme_bg);
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(11);
        WeakHashMap viewMap = w0_2.a;
        o0_2.c(themeBg, insetsListener);

        // Extras override the defaults: pageType chooses the mode and cat_id preselects a
        // category. When an extra is absent, the value stays "online" or "0".
        Intent intent = getIntent();
        pageType = "online";
        if (intent != null) {
            String requestedType = intent.getStringExtra("pageType");
            if (requestedType != null) pageType = requestedType;

            String requestedCategory = intent.getStringExtra("cat_id");
            if (requestedCategory != null) categoryId = requestedCategory;
        }

        ActivityUtils.applyTheme(this);
        ActivityUtils.hideSystemUi(this);
        isTv = DeviceUtils.isTvBox(this);

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.movies_home));
        clockView = findViewById(R.id.tv_live_clock);
        // The clock task is posted immediately; onDestroy removes it from clockHandler.
        clockRunnable = new DelayedTask(this, 14);
        clockHandler.post(clockRunnable);

        // Categories are requested only while the network is connected; otherwise no category load
        // starts from here.
        if (NetworkUtils.isConnected(this)) {
            new CategoryLoadTask(this, 4).execute();
        }

        findViewById(R.id.iv_back_page).setOnClickListener(new MovieClickListener(this, 4));

        NavigationHelper.setupNavigation(this, R.id.nav_movies, pageType.equals("playlist"));

        progressBar = findViewById(R.id.pb);
        categoryProgressBar = findViewById(R.id.pb_cat);
        emptyLayout = findViewById(R.id.fl_empty);
        movieList = findViewById(R.id.rv);
        categoryList = findViewById(R.id.rv_cat);

        progressDialog = new ProgressDialog(this);
        AppHelper.makeDialogTransparent(progressDialog);

        helper = new AdsHelper(this, new MovieActivityListener(this, 0));

        movies = new ArrayList<>();
        categories = new ArrayList<>();

        GridLayoutManager gridLayout = new FocusGridLayoutManager(this, 1);
        gridLayout.setSpanCount(4);
        movieList.setLayoutManager(gridLayout);
        movieList.setItemAnimator(OptimizedItemAnimator.create());
        movieList.setNestedScrollingEnabled(false);
        movieList.setItemViewCacheSize(8);
        // Cap the recycled views kept for view type 0 at 24
        movieList.getRecycledViewPool().setMaxRecycledViews(0, 24);
        movieList.addItemDecoration(new GridSpacingDecoration(gridLayout));

        CategoryLayoutManager linearLayout = new CategoryLayoutManager(this, 1);
        categoryList.setLayoutManager(linearLayout);
        categoryList.setItemAnimator(OptimizedItemAnimator.create());
        categoryList.addOnScrollListener(new CategoryScrollListener(this, 0));

        if (isTv) {
            View root = findViewById(R.id.ll_movie_root);
            if (root != null) {
                // Use an 8dp start padding on TV
                int pullLeft = Math.round(8f * getResources().getDisplayMetrics().density);
                root.setPaddingRelative(pullLeft, root.getPaddingTop(), root.getPaddingEnd(), root.getPaddingBottom());
            }

            View catBlock = findViewById(R.id.ll_movie_cat);
            if (catBlock != null) {
                ViewGroup.LayoutParams lp = catBlock.getLayoutParams();
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = 1.7f;
                    catBlock.setLayoutParams(lp);
                }
            }

            View contentBlock = findViewById(R.id.rl_movie_content);
            if (contentBlock != null) {
                ViewGroup.LayoutParams lp = contentBlock.getLayoutParams();
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = 3.5f;
                    contentBlock.setLayoutParams(lp);
                }
            }

            movieList.addOnLayoutChangeListener(new LayoutChangeListener(this, 3));
        }

        findViewById(R.id.btn_live_refresh).setOnClickListener(new MovieClickListener(this, 5));
        findViewById(R.id.btn_live_settings).setOnClickListener(new MovieClickListener(this, 0));
        findViewById(R.id.btn_filter).setOnClickListener(new MovieClickListener(this, 1));
        findViewById(R.id.iv_search).setOnClickListener(new MovieClickListener(this, 2));

        // Playlist mode has no category filter, so its button is hidden instead of wired.
        if (pageType.equals("playlist")) {
            findViewById(R.id.btn_cat_filter).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_cat_filter).setOnClickListener(new MovieClickListener(this, 3));
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Posted with zero delay, so it runs after onCreate returns rather than inside it.
        handler.postDelayed(new MovieSearchRunnable(this, 4), 0);
    }

    /**
     * Playlist mode passes categoryId, which then holds a category name; online mode passes the id
     * plus the current sortOrder.
     */
    public final void loadMovies() {
        if (pageType.equals("playlist")) {
            playlistLoader = new RemoteDataTask(this, categoryId,
                    new MovieCallback(this, 1));
            playlistLoader.execute();
        } else {
            movieLoader = new ContentListTask(this, categoryId, sortOrder,
                    new RefreshCallback(this, 13));
            movieLoader.execute();
        }
    }

    /**
     * Needs categories non-empty and selectedCategoryIndex in range, or get throws. A locked
     * category, or one whose name AppHelper flags as adult, opens the child-count dialog instead
     * of loading; any other category posts a runnable at once.
     */
    public final void refreshCategory() {
        Category category = (Category) categories.get(selectedCategoryIndex);
        if (category.locked || AppHelper.isAdultContent(category.name)) {
            DialogHelper.showChildCountDialog(this, selectedCategoryIndex,
                    new MovieActivityListener(this, 7));
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new MovieSearchRunnable(this, 5), 0);
        }
    }

    public final void selectCategory(int index) {
        // Out-of-range indexes are ignored, leaving the current selection and movie list
        // untouched.
        if (index < 0 || index >= categories.size()) return;
        selectedCategoryIndex = index;

        if (pageType.equals("playlist")) {
            categoryId = ((Category) categories.get(index)).name;
        } else {
            categoryId = ((Category) categories.get(index)).id;
        }

        categoryAdapter.setSelectedPosition(index);

        // Any loader still running for the previous category is cancelled before the movie list is
        // cleared.
        if (playlistLoader != null) playlistLoader.cancel();
        if (movieLoader != null) movieLoader.cancel();
        loading = true;

        if (!movies.isEmpty()) movies.clear();
        if (movieAdapter != null) movieAdapter.notifyDataSetChanged();

        // The spinner is skipped only for online mode on TV; in every other case the grid and
        // empty view are hidden behind it.
        if (!isTv || pageType.equals("playlist")) {
            showLoading();
        }

        // Sort order depends on the fixed entries, which exist only in online mode.
        if (!pageType.equals("playlist")) updateSortOrder(index);

        new Handler(Looper.getMainLooper())
                .postDelayed(new MovieSearchRunnable(this, 0), 0);
    }

    /**
     * Maps a fixed entry's id to its sort code: "01" favourites gives 1, "02" recent 2, "03"
     * recently added 3, "04" recommended 4; any loaded category gives 0. Index 2 in online mode is
     * "03", so sortOrder becomes 3.
     */
    public final void updateSortOrder(int index) {
        String selectedId = ((Category) categories.get(index)).id;
        switch (selectedId) {
            case "01" -> sortOrder = 1;
            case "02" -> sortOrder = 2;
            case "03" -> sortOrder = 3;
            case "04" -> sortOrder = 4;
            default -> sortOrder = 0;
        }
    }

    public final void updateEmptyState() {
        if (!movies.isEmpty()) {
            movieList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            movieList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated empty-state calls from stacking several placeholder
            // rows.
            emptyLayout.removeAllViews();
            @SuppressLint("InflateParams")
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            emptyLayout.addView(view);
        }
    }

    /**
     * Hides both the grid and the empty view, so only the progress bar shows while a category
     * loads.
     */
    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        movieList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Pending clock and refresh runnables are removed so they do not run after destruction. A
        // showing progress dialog is cancelled before the window goes away.
        if (clockHandler != null && clockRunnable != null) {
            clockHandler.removeCallbacks(clockRunnable);
        }
        refreshHandler.removeCallbacks(refreshRunnable);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back first closes an open search, reloading the current category, and finishes
                // the activity only when no search is shown.
                if (searchVisible) {
                    closeSearch(true);
                    return true;
                }
                finish();
                return true;
            }
        }
        if (action == KeyEvent.ACTION_DOWN) {
            // The Home key opens the home screen through HomeNavigator; the event is consumed only on
            // key-down.
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                HomeNavigator.openHome(false, this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // ========== SEARCH ==========

    public final void closeSearch(boolean reloadFull) {
        // searchEdit must already be assigned, which happens only in setCategories, so this must
        // not run before categories are loaded.
        searchVisible = false;
        searchRequestId++;
        searchHandler.removeCallbacks(searchRunnable);
        // The keyboard is hidden through the focused view's window token; with no focused view,
        // this step is skipped.
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        searchEdit.setText("");
        searchEdit.setVisibility(View.GONE);
        findViewById(R.id.tv_cat_title).setVisibility(View.VISIBLE);
        // Reloading goes through selectCategory with the unchanged index, so the grid returns to
        // the category's full contents.
        if (reloadFull) selectCategory(selectedCategoryIndex);
    }

    // ========== SETUP CATEGORIES ==========

    public static void setCategories(MovieActivity activity, ArrayList imageUrl) {
        if (!activity.categories.isEmpty()) {
            activity.categories.clear();
        }

        if (activity.pageType.equals("playlist")) {
            activity.categoryId = ((Category) imageUrl.get(0)).name;
        } else {
            // Without a requested category, the first loaded id is taken. If that id is "12", it
            // is later found at index 4, the same position as the online default.
            if (activity.categoryId.equals("0")) {
                activity.categoryId = ((Category) imageUrl.get(0)).id;
            }

            activity.categories.add(new Category("01", activity.getString(R.string.favourite)));
            activity.categories.add(new Category("02", activity.getString(R.string.recently)));
            activity.categories.add(new Category("03", activity.getString(R.string.recently_add)));
            activity.categories.add(new Category("04", activity.getString(R.string.ai_recommend)));
        }

        activity.categories.addAll(imageUrl);

        // A new adapter is built on every call rather than updating the previous one.
        activity.categoryAdapter = new CategoryAdapter2(activity, activity.categories,
                new MovieActivityListener(activity, 3),
                R.layout.row_movie_category, true);
        if (activity.isTv) {
            activity.categoryAdapter.focusListener = new MovieActivityListener(activity, 4);
        }
        activity.categoryList.setAdapter(activity.categoryAdapter);

        if (!activity.pageType.equals("playlist")) {
            NavigationHost.setup(activity, activity.categoryList, activity.categoryAdapter,
                    activity.categories, "movie", 4, new MovieActivityListener(activity, 5));
        }

        // The default is the first loaded category: index 0 in playlist mode, 4 in online mode
        // after the fixed entries.
        int defaultIndex = activity.pageType.equals("playlist") ? 0 : 4;
        if (activity.categoryId.equals("0")) {
            activity.categoryAdapter.setSelectedPosition(defaultIndex);
            activity.selectedCategoryIndex = defaultIndex;
        } else {
            activity.categoryAdapter.selectByKey(activity.categoryId);
            // findCategoryIndex compares ids only, and a miss falls back to the default index.
            activity.selectedCategoryIndex = activity.findCategoryIndex(activity.categoryId);
            if (activity.selectedCategoryIndex == -1) activity.selectedCategoryIndex = defaultIndex;
        }

        if (!activity.pageType.equals("playlist")) {
            activity.updateSortOrder(activity.selectedCategoryIndex);
        }

        activity.categoryProgressBar.setVisibility(View.GONE);
        // Only after the selection and sort order are settled does refreshCategory apply the lock
        // check and start loading.
        activity.refreshCategory();

        // The search field and its listeners are set up here, after the categories exist, rather
        // than in onCreate.
        activity.searchEdit = activity.findViewById(R.id.edt_search);
        activity.searchEdit.setOnEditorActionListener(new ActivityEditorListener(activity, 5));
        activity.searchEdit.addTextChangedListener(new SearchTextWatcher(activity, 8));
    }

    /**
     * Linear search by id that returns the first matching index, or -1 when none matches; names
     * are never compared.
     */
    public final int findCategoryIndex(String id) {
        for (int i = 0; i < categories.size(); i++) {
            if (((Category) categories.get(i)).id.equals(id)) return i;
        }
        return -1;
    }

    /**
     * Adds a loaded list to the grid. Returns at once while loading is true; otherwise sets
     * loading. Only when category is "1" and the list is non-empty does it append the items and
     * build a new adapter; any other result just refreshes the empty state.
     */
    public static void showMovies(MovieActivity activity, @NonNull String category, @NonNull ArrayList movie) {

        if (Boolean.TRUE.equals(activity.loading)) return;
        activity.loading = true;

        if (category.equals("1") && !movie.isEmpty()) {
            activity.movies.addAll(movie);

            activity.movieAdapter = new MovieCardAdapter(activity, activity.movies,
                    new MovieActivityListener(activity, 2),
                    R.layout.row_movie_card);

            // Apply the card height before the adapter is attached
            if (activity.movieAdapter.cardHeightOverride != activity.savedPosition) {
                activity.movieAdapter.cardHeightOverride = activity.savedPosition;
                activity.movieAdapter.imageWidth = 0;
                activity.movieAdapter.imageHeight = 0;
            }
            activity.movieList.setAdapter(activity.movieAdapter);

            // Preload the first 16 items
            activity.movieAdapter.preloadRange(0, 16);
            // Phones and tablets always move focus to the grid. On TV, focus moves only when
            // focusPending was set, and the flag is cleared either way.
            if (!activity.isTv || activity.focusPending) {
                activity.movieList.requestFocus();
            }
            activity.focusPending = false;

            activity.updateEmptyState();
            activity.movies.size();
        } else {
            activity.updateEmptyState();
        }

    }

}
