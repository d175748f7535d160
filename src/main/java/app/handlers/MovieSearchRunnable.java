/*
 * Runs deferred work for the movie screen by mode. The modes clear loading and refresh the
 * category, show the keyboard for the search box, run a search, restore a pending category
 * selection, start a content load, or load movies. Every new search and every cleared query
 * increments searchRequestId.
 */
package app.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import lantevik.welmetro.activity.MovieActivity;

public final class MovieSearchRunnable implements Runnable {

    public final int mode;
    public final MovieActivity activity;

    public MovieSearchRunnable(MovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                activity.loading = false;
                activity.refreshCategory();
            }
            case 1 -> {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.searchEdit, InputMethodManager.SHOW_IMPLICIT);
            }
            case 2 -> {
                if (!activity.searchVisible || activity.isFinishing()) {
                    return;
                }

                String query = activity.searchEdit.getText() == null
                        ? ""
                        : activity.searchEdit.getText().toString().trim();

                // An empty query bumps the request id and reselects the current category instead
                // of searching.
                if (query.isEmpty()) {
                    activity.searchRequestId++;
                    activity.selectCategory(activity.selectedCategoryIndex);
                    return;
                }

                // Example: "" reselects the current category, "a" does nothing, and "ab" starts a
                // search. A one-character query leaves the current results and the request id
                // untouched.
                if (query.length() < 2) {
                    return;
                }

                // Running playlist and movie loaders are shut down first, so they do not run
                // alongside the search load.
                if (activity.playlistLoader != null) {
                    activity.playlistLoader.shutDown();
                }
                if (activity.movieLoader != null) {
                    activity.movieLoader.shutDown();
                }

                activity.loading = true;
                int requestId = ++activity.searchRequestId;
                // Both the lowercased query and the trimmed original are passed on, together with
                // a fresh list and the new request id.
                String normalizedQuery = query.toLowerCase();

                new ContentLoadTask(
                        activity,
                        normalizedQuery,
                        new ArrayList<>(),
                        query,
                        requestId
                ).execute();
            }
            case 3 -> {
                if (!activity.isFinishing() && activity.lastSelected != activity.selectedCategoryIndex) {
                    activity.focusPending = false;
                    activity.selectCategory(activity.lastSelected);
                }
            }
            case 4 -> new ContentLoadTask(activity, activity.pageType.equals("playlist") ? 5 : 2, new MovieCallback(activity, 0)).execute();
            default -> activity.loadMovies();
        }
    }
}
