/*
 * The text watcher of the app's search and PIN fields; kind picks what a change does. 0 filters
 * a CategoryAdapter2's categories by name; 4 and 5 restart the delayed search of the live filter
 * screens (FilterActivity, FilterPlaylistActivity); 7 filters Live TV's channel search list; 8 and
 * 9 restart the delayed search of the movie and series screens; 10 redraws a PIN row and hands
 * its six digits on once it is full.
 */
package app.config;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.Category;
import app.nav.ResultCallback;
import app.session.SessionHolder;
import app.ui.CategoryAdapter2;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class SearchTextWatcher implements TextWatcher {

    /** Delay after the last keystroke before a search runs. */
    public static final long SEARCH_DELAY_MS = 500L;

    public final Object owner;
    public final int kind;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        switch (kind) {
            case 0 -> {
                CategoryAdapter2 adapter = (CategoryAdapter2) owner;
                String query = text.trim().toLowerCase(Locale.getDefault());
                if (query.isEmpty()) {
                    adapter.categories = adapter.allCategories;
                } else {
                    List<Category> matches = new ArrayList<>();
                    for (Category category : adapter.allCategories) {
                        if (category.name != null && category.name.toLowerCase(Locale.getDefault()).contains(query)) {
                            matches.add(category);
                        }
                    }
                    adapter.categories = matches;
                }
                adapter.notifyDataSetChanged();
            }
            case 4 -> {
                FilterActivity activity = (FilterActivity) owner;
                activity.handler.removeCallbacks(activity.searchRunnable);
                activity.handler.postDelayed(activity.searchRunnable, SEARCH_DELAY_MS);
            }
            case 5 -> {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) owner;
                activity.handler.removeCallbacks(activity.searchRunnable);
                activity.handler.postDelayed(activity.searchRunnable, SEARCH_DELAY_MS);
            }
            case 7 -> {
                LiveTvActivity activity = (LiveTvActivity) owner;
                if (activity.channelSearchAdapter != null) {
                    activity.channelSearchAdapter.filter(text);
                }
            }
            case 8 -> {
                MovieActivity activity = (MovieActivity) owner;
                activity.searchHandler.removeCallbacks(activity.searchRunnable);
                activity.searchHandler.postDelayed(activity.searchRunnable, SEARCH_DELAY_MS);
            }
            case 9 -> {
                // hideKeyboardTask is SeriesActionRunnable action 0, the series search.
                SeriesActivity activity = (SeriesActivity) owner;
                activity.handler.removeCallbacks(activity.hideKeyboardTask);
                activity.handler.postDelayed(activity.hideKeyboardTask, SEARCH_DELAY_MS);
            }
            default -> {
                SessionHolder pinRow = (SessionHolder) owner;
                pinRow.updatePinDisplay();
                if (text.length() == 6 && pinRow.third != null) {
                    ((ResultCallback) pinRow.third).onResult(text);
                }
            }
        }
    }
}
