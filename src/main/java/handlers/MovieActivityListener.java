/*
 * The movie screen's list, dialog and result events, one kind per use: 0 the ad gate's go-ahead
 * for a movie (its details open), 2 a movie card click (through the ad gate), 3 a category click,
 * 4 a category gaining the TV focus (its movies load 250 ms later unless the focus moves on),
 * 5 the category popup's changes (the selection follows its category), 6 the category filter
 * screen's result (reloads the screen when categories changed), 7 the parental PIN accepted for
 * a locked category (its movies load).
 */
package handlers;

import android.app.Activity;
import android.content.Intent;

import app.config.AppHelper;
import app.events.ItemEventCallback;
import app.model.Category;
import app.model.MovieItem;
import app.nav.ChannelPlaybackCallback;
import app.nav.ChannelSelectionCallback;
import app.ui.IndexCallback;
import app.ui.OnIndexSelectedListener;
import app.ui.PositionCallback;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.MovieActivity;

public final class MovieActivityListener implements ItemEventCallback, OnIndexSelectedListener, IndexCallback,
        PositionCallback, ChannelPlaybackCallback, ChannelSelectionCallback, g.b_2 {

    public final MovieActivity activity;
    public final int kind;

    public MovieActivityListener(MovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        MovieItem movie = (MovieItem) activity.movies.get(position);
        Intent intent = new Intent(activity, DetailsMovieActivity.class);
        intent.putExtra("stream_id", movie.streamId);
        intent.putExtra("stream_name", movie.name);
        intent.putExtra("stream_icon", movie.imageUrl);
        intent.putExtra("stream_rating", movie.rating);
        activity.startActivity(intent);
    }

    @Override
    public void onIndexSelected(int index) {
        if (kind == 2) {
            activity.helper.select(index);
            return;
        }
        activity.refreshHandler.removeCallbacks(activity.refreshRunnable);
        if (activity.searchVisible || index < 0 || index >= activity.categories.size()
                || index == activity.selectedCategoryIndex) {
            return;
        }
        Category category = (Category) activity.categories.get(index);
        if (!category.locked && !AppHelper.isAdultContent(category.name)) {
            activity.lastSelected = index;
            activity.refreshHandler.postDelayed(activity.refreshRunnable, 250);
        }
    }

    @Override
    public void onPositionSelected(int position) {
        activity.refreshHandler.removeCallbacks(activity.refreshRunnable);
        if (activity.searchVisible) {
            activity.closeSearch(false);
            activity.focusPending = true;
            activity.selectCategory(position);
        } else if (activity.selectedCategoryIndex != position) {
            activity.focusPending = true;
            activity.selectCategory(position);
        } else if (activity.isTv && !activity.movies.isEmpty()) {
            activity.movieList.requestFocus();
        }
    }

    @Override
    public void restoreSelectedCategory() {
        int index = activity.findCategoryIndex(activity.categoryId);
        if (index >= 0) {
            activity.selectedCategoryIndex = index;
        } else {
            activity.selectCategory(activity.categories.size() > 4 ? 4 : 0);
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
    public void onEmpty() {
        activity.loadMovies();
    }
}
