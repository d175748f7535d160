/*
 * Performs one SeriesActivity step, chosen by action, when run; it is usually posted to a handler
 * or view. The search step and the default step share fetchPending: search sets it before starting
 * a SeriesLoadTask, and the default step clears it and refreshes the list. searchGeneration goes
 * up on every search change, so a search already running carries an outdated number.
 */
package app.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.welmetro.loader.ContentListTask;
import lantevik.welmetro.activity.SeriesActivity;
import app.callback.RefreshCallback;

public final class SeriesActionRunnable implements Runnable {
    public final SeriesActivity activity;
    public final int action; // 0 = search, 1 = load categories, 2 = show keyboard, 3 = restore last category, 4 = load favourites, other = end of fetch

    public SeriesActionRunnable(SeriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: // search
                // Does nothing if the search was closed before this ran or if the activity is
                // finishing.
                if (!activity.searchOpen || activity.isFinishing()) {
                    return;
                }
                String needle = activity.searchInput.getText() == null ? "" :
                        activity.searchInput.getText().toString().trim();
                // An empty field returns to the selected category; a single character does
                // nothing, so a search starts at two characters.
                if (needle.isEmpty()) {
                    activity.searchGeneration++;
                    activity.selectCategory(activity.selectedCategory); // back to the selected category
                } else if (needle.length() >= 2) {
                    if (activity.categoryTask != null) {
                        activity.categoryTask.cancel(); // cancel the in-flight category load
                    }
                    activity.fetchPending = Boolean.TRUE;
                    // Pre-increment: the task receives the new generation, the same value the
                    // activity now holds.
                    int generation = ++activity.searchGeneration;
                    new SeriesLoadTask(
                            activity,
                            new ArrayList<>(),
                            needle,
                            generation
                    ).execute();
                }
                break;

            case 1: // load categories
                activity.categoryTask = new ContentListTask(activity, activity.categoryId, activity.sortType, new CallbackHandler(activity, 15));
                activity.categoryTask.execute();
                break;

            case 2: { // show the keyboard for the search field
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
                break;
            }

            case 3: // restore the last category
                // Acts only when the last position differs from the current one; loadingMore is
                // set false before selectCategory runs.
                if (!activity.isFinishing() && activity.lastPosition != activity.selectedCategory) {
                    activity.loadingMore = false;
                    activity.selectCategory(activity.lastPosition);
                }
                break;

            case 4: // load favourite series categories
                // Type 3 makes ContentLoadTask read the series categories with their saved filter,
                // order and counts, and report to RefreshCallback action 17.
                new ContentLoadTask(activity, 3, new RefreshCallback(activity, 17)).execute();
                break;

            default:
                activity.fetchPending = Boolean.FALSE;
                activity.loadCategoryMovies();
                break;
        }
    }
}
