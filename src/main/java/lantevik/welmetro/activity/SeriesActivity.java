/*
 * Runs the series browsing screen, with a category list on one side and a poster grid on the
 * other. setupCategories receives loaded categories, puts four fixed entries in front of them
 * (favourite, recently, recently added, AI recommend), picks the start category and starts the
 * first load. selectCategory and loadCategoryMovies clear the grid and post the load for the
 * chosen category, showing a dialog first for locked or adult-titled ones. sortType,
 * selectedCategory and categoryId are shared state that all these paths read and write. A search
 * box can replace the category title, and Back closes it before closing the screen.
 */
package lantevik.welmetro.activity;

import app.ui.CategoryAdapter2;
import app.ui.MovieCardAdapter;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.c1;
import androidx.nemosofts.b_2;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import app.config.AppHelper;
import app.config.GridSpacingDecoration;
import app.config.SearchTextWatcher;

import app.nav.DialogHelper;

import e.p_2;


import app.handlers.ActivityEditorListener;
import app.handlers.CategoryLayoutManager;
import app.handlers.CategoryLoadTask;
import handlers.CategoryScrollListener;
import app.handlers.FocusGridLayoutManager;
import app.handlers.PaddingInsetsListener;
import app.handlers.SeriesActionRunnable;
import app.handlers.SeriesClickListener;
import app.handlers.SeriesListener;

import java.util.ArrayList;

import listeners.LayoutChangeListener;

import app.welmetro.loader.ContentListTask;

import app.model.Category;

import navigation.NavigationHelper;
import navigation.NavigationHost;

import lantevik.welmetro.utils.helper.AdsHelper;

import t0.o0_2;

import app.tasks.DelayedTask;

import app.launcher.HomeNavigator;

import utils.ActivityUtils;

public class SeriesActivity extends b_2 {

    public static final int defaultIndex = 0;

    public RecyclerView categoryList, movieList;
    public MovieCardAdapter movieAdapter;
    public ProgressBar loadingBar, categoryLoadingBar;
    public FrameLayout emptyLayout;
    public ArrayList<app.model.SeriesItem> movies;
    public ArrayList<Category> categories;
    public CategoryAdapter2 categoryAdapter;
    public AdsHelper helper;
    /**
     * 1 to 4 for the fixed entries keyed "01" to "04", and 0 for any loaded category. Kept in step
     * with the selection by updateSortType.
     */
    public int sortType = 0;
    /**
     * Index into categories, where the four fixed entries fill indices 0 to 3.
     */
    public int selectedCategory = 1;
    /**
     * "0" means no category has been chosen. setupCategories then replaces it with the first
     * loaded category's key. The cat_id intent extra can preset it.
     */
    public String categoryId = "0";
    public ProgressDialog progressDialog;
    public boolean isTvBox = false;
    /**
     * Cancelled in selectCategory before a new selection starts loading.
     */
    public ContentListTask categoryTask;

    public int pageIndex = 0;

    public boolean searchOpen = false;
    public int searchGeneration = 0;
    public EditText searchInput;
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final SeriesActionRunnable hideKeyboardTask = new SeriesActionRunnable(this, 0);

    public final androidx.activity.result.ActivityResultLauncher activityLauncher;

    public SeriesActivity() {
        android.os.SystemClock.elapsedRealtime();
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created in the constructor rather than in onCreate.
        activityLauncher = registerForActivityResult(new c1(3), new SeriesListener(this, 5));
    }

    public boolean loadingMore = false;
    public int lastPosition = RecyclerView.NO_POSITION;

    public final android.os.Handler refreshHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final SeriesActionRunnable refreshTask = new SeriesActionRunnable(this, 3);

    public android.widget.TextView clockView;
    public DelayedTask clockTask;
    public final android.os.Handler clockHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public Boolean fetchPending = false;

    /**
     * When categoryId is still "0", cats must hold at least one entry, since cats.get(0) throws on
     * an empty list. Each call rebuilds the list and the adapter from scratch. Loaded category k
     * ends up at index k + 4.
     */
    public static void setupCategories(SeriesActivity activity, ArrayList<Category> cats) {
        if (!activity.categories.isEmpty()) {
            activity.categories.clear();
        }

        if (activity.categoryId.equals("0")) {
            activity.categoryId = cats.get(0).id;
        }

        activity.categories.add(new Category("01", activity.getString(R.string.favourite)));
        activity.categories.add(new Category("02", activity.getString(R.string.recently)));
        activity.categories.add(new Category("03", activity.getString(R.string.recently_add)));
        activity.categories.add(new Category("04", activity.getString(R.string.ai_recommend)));
        activity.categories.addAll(cats);

        activity.categoryAdapter = new CategoryAdapter2(
                activity,
                activity.categories,
                new SeriesListener(activity, 1),
                R.layout.row_movie_category,
                true);
        if (activity.isTvBox) activity.categoryAdapter.focusListener = new SeriesListener(activity, 2);
        activity.categoryList.setAdapter(activity.categoryAdapter);

        NavigationHost.setup(activity, activity.categoryList, activity.categoryAdapter, activity.categories,
                "series", 4, new SeriesListener(activity, 3));

        // Index 4 is the first loaded category and is the default. It is kept when no entry's key
        // equals categoryId. Example: keys ["12","15"] with no cat_id gives categoryId "12", found
        // at index 4.
        activity.selectedCategory = 4;
        if (!activity.categoryId.equals("0")) {
            activity.categoryAdapter.selectByKey(activity.categoryId);
            for (int i = 0; i < activity.categories.size(); i++) {
                if (activity.categories.get(i).id.equals(activity.categoryId)) {
                    activity.selectedCategory = i;
                    break;
                }
            }
        } else {
            activity.categoryAdapter.setSelectedPosition(4);
        }

        // sortType must match the selection before loadCategoryMovies runs. The search box is
        // wired only here, so search needs categories to have arrived first.
        activity.updateSortType(activity.selectedCategory);
        activity.categoryLoadingBar.setVisibility(View.GONE);
        activity.loadCategoryMovies();
        activity.searchInput = activity.findViewById(R.id.edt_search);
        activity.searchInput.setOnEditorActionListener(new ActivityEditorListener(activity, 7));
        activity.searchInput.addTextChangedListener(new SearchTextWatcher(activity, 9));
    }

    @Override
    public final int M() {
        return R.layout.activity_movie_list;
    }

    /**
     * Depends on setupCategories having assigned searchInput. The keyboard is hidden only when
     * some view holds focus. Clearing the text also fires the text watcher added in
     * setupCategories.
     */
    public final void closeSearch(boolean reload) {
        searchOpen = false;
        searchGeneration++;
        handler.removeCallbacks(hideKeyboardTask);
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        android.view.View focused = this.getCurrentFocus();
        if (focused != null)
            imm.hideSoftInputFromWindow(focused.getWindowToken(), android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
        searchInput.setText("");
        searchInput.setVisibility(View.GONE);
        findViewById(R.id.tv_cat_title).setVisibility(View.VISIBLE);
        // Reloading goes through selectCategory, which empties the grid and queues a fresh load
        // for the current category.
        if (reload) selectCategory(selectedCategory);
    }

    /**
     * The index must be valid for categories, or get throws.
     */
    public final void updateSortType(int index) {
        switch (categories.get(index).id) {
            case "01": sortType = 1; break;
            case "02": sortType = 2; break;
            case "03": sortType = 3; break;
            case "04": sortType = 4; break;
            default: sortType = 0; break;
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);

        o0_2.c(findViewById(R.id.theme_bg), new PaddingInsetsListener(24));

        android.content.Intent intent = getIntent();
        // A cat_id extra preselects that category once setupCategories runs.
        if (intent.hasExtra("cat_id")) categoryId = intent.getStringExtra("cat_id");

        ActivityUtils.applyStatusBar(this);
        ActivityUtils.applyNavigationBar(this);
        isTvBox = DeviceUtils.isTvBox(this);

        ((android.widget.TextView) findViewById(R.id.tv_page_title))
                .setText(getString(R.string.series_home));

        clockView = findViewById(R.id.tv_live_clock);
        clockTask = new DelayedTask(this, 16);
        // Posted at once and removed in onDestroy.
        clockHandler.post(clockTask);

        // The category fetch starts only when a network is connected at creation.
        if (NetworkUtils.isConnected(this)) {
            new CategoryLoadTask(this, 5).execute();
        }

        findViewById(R.id.iv_back_page).setOnClickListener(new SeriesClickListener(this, 5));
        NavigationHelper.setupNavigation(this, R.id.nav_series, false);

        loadingBar = findViewById(R.id.pb);
        categoryLoadingBar = findViewById(R.id.pb_cat);
        emptyLayout = findViewById(R.id.fl_empty);
        movieList = findViewById(R.id.rv);
        categoryList = findViewById(R.id.rv_cat);
        progressDialog = new ProgressDialog(this);
        AppHelper.makeDialogTransparent(progressDialog);
        helper = new AdsHelper(this, new SeriesListener(this, 6));

        movies = new ArrayList<>();
        categories = new ArrayList<>();

        FocusGridLayoutManager gridLayoutManager = new FocusGridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(4);
        movieList.setLayoutManager(gridLayoutManager);
        movieList.setItemAnimator(androidx.nemosofts.utils.OptimizedItemAnimator.create());
        movieList.setNestedScrollingEnabled(false);
        movieList.setItemViewCacheSize(8);
        // Cap the recycled views kept for view type 0 at 24
        movieList.getRecycledViewPool().setMaxRecycledViews(0, 24);
        movieList.addItemDecoration(new GridSpacingDecoration(gridLayoutManager));

        CategoryLayoutManager categoryLayoutManager = new CategoryLayoutManager(this, 2);
        categoryList.setLayoutManager(categoryLayoutManager);
        categoryList.setItemAnimator(androidx.nemosofts.utils.OptimizedItemAnimator.create());
        categoryList.addOnScrollListener(new CategoryScrollListener(this, 1));

        // The TV layout widens the content. 8 dp of start padding becomes 16 px at density 2.0.
        // Weights of 1.7 and 3.5 give the category column about 1.7/5.2, roughly a third of the
        // row. Weights change only if the parent uses LinearLayout params.
        if (isTvBox) {
            View movieRoot = findViewById(R.id.ll_movie_root);
            if (movieRoot != null) movieRoot.setPaddingRelative(Math.round(8 * getResources().getDisplayMetrics().density), movieRoot.getPaddingTop(), movieRoot.getPaddingEnd(), movieRoot.getPaddingBottom());
            View movieCat = findViewById(R.id.ll_movie_cat);
            if (movieCat != null && movieCat.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams catParams = (LinearLayout.LayoutParams) movieCat.getLayoutParams();
                catParams.weight = 1.7f;
                movieCat.setLayoutParams(catParams);
            }
            View movieContent = findViewById(R.id.rl_movie_content);
            if (movieContent != null && movieContent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) movieContent.getLayoutParams();
                contentParams.weight = 3.5f;
                movieContent.setLayoutParams(contentParams);
            }
            movieList.addOnLayoutChangeListener(new LayoutChangeListener(this, 4));
        }

        findViewById(R.id.btn_live_refresh).setOnClickListener(new SeriesClickListener(this, 0));
        findViewById(R.id.btn_live_settings).setOnClickListener(new SeriesClickListener(this, 1));
        findViewById(R.id.btn_filter).setOnClickListener(new SeriesClickListener(this, 2));
        findViewById(R.id.iv_search).setOnClickListener(new SeriesClickListener(this, 3));
        findViewById(R.id.btn_cat_filter).setOnClickListener(new SeriesClickListener(this, 4));

        // Load the categories on the next main-loop pass
        new Handler(Looper.getMainLooper()).postDelayed(
                new SeriesActionRunnable(this, 4), 0);
    }

    /**
     * Out-of-range positions are ignored. The previous categoryTask is cancelled before the grid
     * is cleared and fetchPending is raised.
     */
    public final void selectCategory(int position) {
        if (position < 0 || position >= categories.size()) return;

        selectedCategory = position;
        categoryId = categories.get(position).id;
        categoryAdapter.setSelectedPosition(position);

        if (categoryTask != null) categoryTask.cancel();
        fetchPending = true;

        if (!movies.isEmpty()) {
            movies.clear();
        }
        if (movieAdapter != null) movieAdapter.notifyDataSetChanged();

        // On TV boxes the spinner and the list and empty-view swap are skipped, so the grid stays
        // visible while it reloads.
        if (!isTvBox) {
            loadingBar.setVisibility(View.VISIBLE);
            movieList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }

        updateSortType(position);

        // Load the selected category on the next main-loop pass
        new Handler(Looper.getMainLooper()).postDelayed(
                new SeriesActionRunnable(this, 5), 0);
    }

    /**
     * A locked category, or one whose title AppHelper flags as adult, opens the dialog with a
     * callback instead of loading straight away.
     */
    public final void loadCategoryMovies() {
        Category selected = categories.get(selectedCategory);
        if (selected.locked || AppHelper.isAdultContent(selected.name)) {
            DialogHelper.showChildCountDialog(this, selectedCategory,
                    new SeriesListener(this, 7));
        } else {
            // Deferred to the next main-loop pass
            new Handler(Looper.getMainLooper()).postDelayed(
                    new SeriesActionRunnable(this, 1), 0);
        }
    }

    /**
     * The old empty view is removed before a new row_empty is inflated, so at most one is ever
     * shown. With a null parent, the layout params of the XML root are not applied.
     */
    public final void updateEmptyState() {
        if (movies.isEmpty()) {
            movieList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.removeAllViews();
            View empty = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            emptyLayout.addView(empty);
        } else {
            movieList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pending clock and refresh callbacks are removed so they cannot run after destruction. A
     * showing progress dialog is cancelled so its window is not left attached.
     */
    @Override
    public final void onDestroy() {
        if (clockHandler != null && clockTask != null) clockHandler.removeCallbacks(clockTask);
        refreshHandler.removeCallbacks(refreshTask);
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // On ACTION_DOWN, Back closes an open search and reloads the category, and only a later
        // Back finishes the activity. Home leaves the app. Other keys fall through to the base
        // class.
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                if (searchOpen) {
                    closeSearch(true);
                    return true;
                }
                finish();
                return true;
            }
            if (keyCode == android.view.KeyEvent.KEYCODE_HOME) {
                HomeNavigator.openHome(false, this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
