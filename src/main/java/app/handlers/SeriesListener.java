/*
 * Routes list and focus events from the series screen into SeriesActivity by reading and changing
 * its fields directly. Clicks and focus changes both cancel the pending refreshTask first. A click
 * loads the category at once, while a focus change reschedules the load for 250 ms later.
 * restoreSelectedCategory maps categoryId to an index, and onEmpty runs a ContentListTask for the
 * current category and sort.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import app.callback.CallbackHandler;
import app.config.AppHelper;
import app.events.ItemEventCallback;
import app.model.Category;
import app.nav.ChannelListCallback;
import app.nav.ChannelPlaybackCallback;
import app.nav.ChannelSelectionCallback;
import app.welmetro.loader.ContentListTask;
import app.ui.IndexCallback;
import app.ui.OnItemSelectListener;
import app.ui.PositionCallback;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class SeriesListener implements
        ChannelListCallback,
        PositionCallback,
        IndexCallback,
        ChannelPlaybackCallback,
        OnItemSelectListener,
        g.b_2,
        ItemEventCallback,
        ChannelSelectionCallback {

    /**
     * Chooses how onPositionSelected behaves: 1 handles category clicks, and every other value
     * passes the position on to activity.helper.
     */
    public final int kind;
    public final SeriesActivity activity;

    public SeriesListener(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        switch (kind) {
            case 0:
            default:
                activity.helper.select(position);
                break;
            case 1:
                activity.handler.removeCallbacks(activity.refreshTask);
                if (activity.searchOpen) {
                    activity.closeSearch(false);
                    activity.loadingMore = true;
                    activity.selectCategory(position);
                } else if (activity.selectedCategory != position) {
                    // Only a different category is reloaded; clicking the one already shown
                    // instead moves focus into the series grid, on a TV box and only when the grid
                    // has items.
                    activity.loadingMore = true;
                    activity.selectCategory(position);
                } else if (activity.isTvBox && !activity.movies.isEmpty()) {
                    activity.movieList.requestFocus();
                }
                break;
        }
    }

    @Override
    public void b(Object resultObj) {
        g.a_2 result = (g.a_2) resultObj;
        if (result.s == Activity.RESULT_OK && result.t != null) {
            activity.recreate();
        }
    }

    @Override
    public void onFinished() {
        activity.selectCategory(activity.selectedCategory);
    }

    @Override
    public void onIndexSelected(int index) {
        activity.handler.removeCallbacks(activity.refreshTask);
        // Focus events are ignored while searching, when out of range, or when on the category
        // already shown, though any queued load was still cancelled above.
        if (activity.searchOpen
                || index < 0 || index >= activity.categories.size()
                || index == activity.selectedCategory) {
            return;
        }
        Category category = activity.categories.get(index);
        if (!category.hidden && !AppHelper.isAdultContent(category.name)) {
            activity.lastPosition = index;
            // This is a debounce: focusing categories 2, 3 and 4 within 250 ms of each other
            // leaves only the last post pending, so only index 4 triggers refreshTask. Hidden and
            // adult-named categories never schedule a load here.
            activity.handler.postDelayed(activity.refreshTask, 250);
        }
    }

    @Override
    public void restoreSelectedCategory() {
        for (int i = 0; i < activity.categories.size(); i++) {
            if (activity.categories.get(i).id.equals(activity.categoryId)) {
                activity.selectedCategory = i;
                return;
            }
        }
        // No id matched, so fall back to the fifth category when there are more than four (10
        // categories select index 4), or to the first otherwise (3 categories select 0).
        activity.selectCategory(activity.categories.size() > 4 ? 4 : 0);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, DetailsSeriesActivity.class);
        // position must be a valid index into activity.movies.
        intent.putExtra("series_id", activity.movies.get(position).seriesId);
        intent.putExtra("series_name", activity.movies.get(position).name);
        intent.putExtra("series_rating", activity.movies.get(position).rating);
        intent.putExtra("series_cover", activity.movies.get(position).cover);
        activity.startActivity(intent);
    }

    @Override
    public void onEmpty() {
        activity.categoryTask = new ContentListTask(activity, activity.categoryId,
                activity.sortType, new CallbackHandler(activity, 15));
        activity.categoryTask.execute();
    }
}
