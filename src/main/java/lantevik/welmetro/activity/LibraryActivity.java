/*
 * Shows either the watch history or the favourites. The mode comes from the library_mode intent
 * extra: only "favourite" selects favourites, and any other value, including none, selects
 * history. Each of three columns (live, movies, series) is a RecyclerView grid whose adapter holds
 * one of the ListItem lists. refresh runs on every resume: it reloads the stored entries, rebuilds
 * those lists in place, updates tab counts, summary and sort label, and notifies the adapters.
 * selectTab then decides which columns are visible, how many grid spans they use and which column
 * starts without a margin.
 */
package lantevik.welmetro.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.CallbackAdapter;

import app.model.CategoryItem;
import app.model.MovieItem;
import app.model.SeriesItem;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lantevik.welmetro.utils.helper.DatabaseHelper;

import listeners.ClickHandler;

import app.handlers.GridSpacingDecoration;
import app.handlers.PaddingInsetsListener;
import app.handlers.LibraryClickListener;
import app.handlers.LibraryFocusListener;

import app.ui.LibraryAdapter;
import app.ui.ListItem;

import utils.ActivityUtils;

public class LibraryActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;
    private static final String MODE_FAVOURITE = "favourite";

    public DatabaseHelper historyStore;
    public boolean historyMode;
    /**
     * When true, refresh reverses each loaded list before showing it; the sort button label
     * reflects this flag.
     */
    public boolean newestFirst = true;
    /**
     * 0 shows all three columns; 1 to 3 show only column selectedTab - 1. The value survives
     * refresh because refresh re-applies it.
     */
    public int selectedTab = 0;
    public TextView sortButton;
    /**
     * Tab index 0 is "all", and tab i + 1 matches column i in columnViews and columnLists.
     */
    public TextView[] navTabs;
    public View[] columnViews;
    public RecyclerView[] columnLists;

    public final ArrayList allItems = new ArrayList<>();
    /**
     * These lists are handed to the adapters once in onCreate. refresh clears and refills the same
     * instances, so the adapters keep valid references and only need notifyDataSetChanged.
     */
    public final ArrayList liveItems = new ArrayList<>();
    public final ArrayList movieItems = new ArrayList<>();
    public final ArrayList seriesItems = new ArrayList<>();

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_library;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(8));
        ActivityUtils.hideSystemUi(this);
        ActivityUtils.keepScreenOn(this);

        historyStore = new DatabaseHelper(this);
        // A missing extra yields null, which does not equal "favourite", so history mode is the
        // default.
        historyMode = !MODE_FAVOURITE.equals(getIntent().getStringExtra("library_mode"));
        boolean history = historyMode;

        ((ImageView) findViewById(R.id.iv_destination)).setImageResource(
                history ? R.drawable.ic_library_history : R.drawable.ic_library_heart);
        ((TextView) findViewById(R.id.tv_destination)).setText(
                history ? R.string.library_history : R.string.library_my_favourite);
        ((TextView) findViewById(R.id.tv_note)).setText(
                history ? R.string.library_history_note : R.string.library_favourite_note);
        ((TextView) findViewById(R.id.tv_heading)).setText(
                history ? R.string.library_history_heading : R.string.library_favourite_heading);
        ((TextView) findViewById(R.id.tv_heading_desc)).setText(
                history ? R.string.library_history_desc : R.string.library_favourite_desc);
        ((TextView) findViewById(R.id.tv_summary_end)).setText(
                history ? R.string.library_history_summary_end : R.string.library_favourite_summary_end);

        sortButton = findViewById(R.id.btn_sort);
        sortButton.setOnClickListener(new LibraryClickListener(this, 0));

        findViewById(R.id.iv_back_page).setOnClickListener(new LibraryClickListener(this, 1));

        navTabs = new TextView[]{
                findViewById(R.id.nav_all),
                findViewById(R.id.nav_live),
                findViewById(R.id.nav_movies),
                findViewById(R.id.nav_series),
        };
        for (int i = 0; i < navTabs.length; i++) {
            // Each tab handler receives its own index, which matches the selectTab numbering.
            navTabs[i].setOnClickListener(new ClickHandler(i, 1, this));
        }
        View navigationBar = findViewById(R.id.rl_nav);
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalFocusChangeListener(new LibraryFocusListener(this, navigationBar));

        columnViews = new View[]{
                findViewById(R.id.col_live),
                findViewById(R.id.col_movies),
                findViewById(R.id.col_series),
        };
        int[] icons = {R.drawable.ic_library_tv, R.drawable.ic_library_film, R.drawable.ic_library_clapperboard};
        // Only the live column title depends on the mode; movies and series use the same title in
        // both modes.
        int[] titles = {
                history ? R.string.library_live : R.string.library_channels,
                R.string.library_movies,
                R.string.library_series,
        };
        // Order must match columnViews and icons, because index i wires column i to its data list.
        List<List> columnData =
                Arrays.asList(liveItems, movieItems, seriesItems);
        int horizontalGap = getResources().getDimensionPixelSize(R.dimen.library_grid_gap_h);
        int verticalGap = getResources().getDimensionPixelSize(R.dimen.library_grid_gap_v);
        columnLists = new RecyclerView[columnViews.length];
        for (int i = 0; i < columnViews.length; i++) {
            ((ImageView) columnViews[i].findViewById(R.id.iv_col_icon)).setImageResource(icons[i]);
            ((TextView) columnViews[i].findViewById(R.id.tv_col_title)).setText(titles[i]);

            RecyclerView recyclerView = columnViews[i].findViewById(R.id.rv_col);
            // The RecyclerView itself never takes focus, so only its child views can be focused.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            // Starts at two spans, the "all" layout; selectTab switches to six when a single
            // column fills the screen.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.addItemDecoration(new GridSpacingDecoration(horizontalGap, verticalGap));
            recyclerView.setAdapter(new LibraryAdapter(this, columnData.get(i),
                    new CallbackAdapter(this, 25)));
            columnLists[i] = recyclerView;
        }

        // Initial focus goes to the "all" tab.
        navTabs[0].requestFocus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up entries added or removed on screens opened from here.
        refresh();
    }

    public final void refresh() {
        // History and favourites read the same three categories under different keys.
        String liveKey = historyMode ? "recent_live" : "fav_live";
        String movieKey = historyMode ? "recent_movie" : "fav_movie";
        String seriesKey = historyMode ? "recent_series" : "fav_series";
        ArrayList liveSource = historyStore.loadLive(liveKey, true);
        ArrayList movieSource = historyStore.loadMovies(movieKey, true);
        ArrayList seriesSource = historyStore.loadSeries(seriesKey, true);

        if (newestFirst) {
            Collections.reverse(liveSource);
            Collections.reverse(movieSource);
            Collections.reverse(seriesSource);
        }

        // allItems receives the raw live-channel objects, not the ListItem wrappers.
        allItems.clear();
        allItems.addAll(liveSource);

        liveItems.clear();
        for (Object liveObject : liveSource) {
            CategoryItem liveChannel = (CategoryItem) liveObject;
            ListItem entry = new ListItem(0, liveChannel.name, liveChannel.imageUrl, liveChannel);
            entry.name = liveChannel.label;
            entry.url = getString(R.string.library_type_live);
            // Entries are flagged as favourites only in favourites mode.
            entry.selected = !historyMode;
            liveItems.add(entry);
        }

        movieItems.clear();
        for (Object movieObject : movieSource) {
            MovieItem movieItem = (MovieItem) movieObject;
            ListItem entry = new ListItem(1, movieItem.name, movieItem.imageUrl, movieItem);
            String rawRating = movieItem.rating;
            String friendlyRating = "";
            // A rating shows only when it parses to a number above zero. For example "7.5" is
            // formatted, while "0", "-1", "N/A" or an empty value leave the subtitle empty.
            if (!TextUtils.isEmpty(rawRating)) {
                try {
                    if (Double.parseDouble(rawRating) > 0) {
                        friendlyRating = getString(R.string.library_rating, rawRating);
                    }
                } catch (NumberFormatException ignored) {
                    // Keep an invalid rating hidden.
                }
            }
            entry.name = friendlyRating;
            entry.url = getString(R.string.library_type_movie);
            entry.selected = !historyMode;

            // Resume progress is added only in history mode and only when a "movie_seek" record
            // exists for this stream id and name.
            if (historyMode && historyStore.hasResume(
                    "movie_seek",
                    movieItem.streamId,
                    movieItem.name)) {
                int resumePercent = historyStore.getResumePercent(
                        "movie_seek",
                        movieItem.streamId,
                        movieItem.name);
                long resumeMillis = historyStore.getResumeMillis(
                        "movie_seek",
                        movieItem.streamId,
                        movieItem.name);
                // This guard excludes 0 percent, which would divide by zero, finished items at 100
                // percent, and empty positions.
                if (resumePercent > 0 && resumePercent < 100 && resumeMillis > 0) {
                    // resumeMillis is scaled by the unwatched share over the watched share.
                    // Example: 1,800,000 ms at 25% gives 1,800,000 × 75 / 25 = 5,400,000 ms, which
                    // is 90 minutes and shows as 1 h 30 min. Integer division truncates, so
                    // 300,000 ms at 90% gives 33,333 ms, which is 0 minutes and is shown as 1 by
                    // the max below.
                    long remainingMinutes = resumeMillis * (100 - resumePercent) / resumePercent / 60000L;
                    String remainingValue = remainingMinutes >= 60
                            ? getString(
                            R.string.library_hours_minutes,
                            (int) (remainingMinutes / 60L),
                            (int) (remainingMinutes % 60L))
                            : getString(
                            R.string.library_minutes,
                            (int) Math.max(1L, remainingMinutes));
                    entry.image = getString(R.string.library_resume_left, remainingValue);
                    entry.streamDailyVodSeek = resumePercent;
                }
            }
            movieItems.add(entry);
        }

        seriesItems.clear();
        for (Object seriesObject : seriesSource) {
            SeriesItem seriesItem = (SeriesItem) seriesObject;
            ListItem entry = new ListItem(2, seriesItem.name, seriesItem.cover, seriesItem);
            String rawRating = seriesItem.rating;
            String friendlyRating = "";
            if (!TextUtils.isEmpty(rawRating)) {
                try {
                    if (Double.parseDouble(rawRating) > 0) {
                        friendlyRating = getString(R.string.library_rating, rawRating);
                    }
                } catch (NumberFormatException ignored) {
                    // Keep an invalid rating hidden.
                }
            }
            entry.name = friendlyRating;
            entry.url = getString(R.string.library_type_series);
            entry.selected = !historyMode;
            seriesItems.add(entry);
        }

        // Four labels are possible: newest/oldest first in history mode, and recently/oldest saved
        // in favourites mode.
        sortButton.setText(historyMode
                ? (newestFirst ? R.string.library_newest_first : R.string.library_oldest_first)
                : (newestFirst ? R.string.library_recently_saved : R.string.library_oldest_saved));

        // The "all" count is the sum of the three wrapped lists, not the size of allItems.
        int totalCount = liveItems.size() + movieItems.size() + seriesItems.size();
        navTabs[0].setText(getString(
                R.string.library_nav_item,
                getString(R.string.library_all_content),
                totalCount));
        navTabs[1].setText(getString(
                R.string.library_nav_item,
                getString(historyMode ? R.string.library_live : R.string.library_channels),
                liveItems.size()));
        navTabs[2].setText(getString(
                R.string.library_nav_item,
                getString(R.string.library_movies),
                movieItems.size()));
        navTabs[3].setText(getString(
                R.string.library_nav_item,
                getString(R.string.library_series),
                seriesItems.size()));

        ((TextView) findViewById(R.id.tv_summary)).setText(getString(
                historyMode ? R.string.library_history_summary : R.string.library_favourite_summary,
                totalCount,
                columnViews.length));

        int[] counts = {liveItems.size(), movieItems.size(), seriesItems.size()};
        for (int i = 0; i < columnViews.length; i++) {
            // Counts are zero-padded to two digits, so 3 shows as "03" and 120 as "120". Locale.US
            // keeps ASCII digits in every locale.
            int count = counts[i];
            ((TextView) columnViews[i].findViewById(R.id.tv_col_count)).setText(
                    String.format(Locale.US, "%02d", count));
            // An empty column shows its empty-state label in place of the grid.
            columnViews[i].findViewById(R.id.tv_col_empty)
                    .setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            RecyclerView.Adapter adapter = columnLists[i].getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // Re-applying the current tab keeps visibility, spans and margins consistent after the
        // data changes.
        selectTab(selectedTab);
    }

    /**
     * Example: tab 2 shows only the movies column, at six spans, while tab 0 shows all three at
     * two spans each. Item decorations are invalidated so the spacing is recomputed for the new
     * span count.
     */
    public final void selectTab(int position) {
        selectedTab = position;
        for (int i = 0; i < navTabs.length; i++) {
            boolean selected = i == selectedTab;
            navTabs[i].setSelected(selected);
            navTabs[i].setTextColor(getColor(selected ? R.color.white : R.color.bp_text_65));
            navTabs[i].setTypeface(Typeface.create(
                    selected ? "sans-serif-medium" : "sans-serif",
                    Typeface.NORMAL));
        }
        for (int i = 0; i < columnViews.length; i++) {
            boolean visible = selectedTab == 0 || selectedTab == i + 1;
            columnViews[i].setVisibility(visible ? View.VISIBLE : View.GONE);
            ((GridLayoutManager) columnLists[i].getLayoutManager()).setSpanCount(
                    selectedTab == 0 ? 2 : 6);
            columnLists[i].invalidateItemDecorations();
        }
        // Visibility must already be updated by the loop above, because the margins are assigned
        // based on which columns are visible.
        int marginStart = getResources().getDimensionPixelSize(R.dimen.library_column_gap);
        boolean firstVisible = true;
        for (View columnView : columnViews) {
            if (columnView.getVisibility() != View.VISIBLE) {
                continue;
            }
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) columnView.getLayoutParams();
            params.setMarginStart(firstVisible ? 0 : marginStart);
            columnView.setLayoutParams(params);
            // Only the first visible column starts without a gap.
            firstVisible = false;
        }
    }

}
