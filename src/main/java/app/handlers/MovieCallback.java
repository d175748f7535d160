/*
 * Receives the movie screen's two loads. Kind 0 handles the category list behind a progress
 * dialog, and any other kind handles the movie list behind the activity's progress bar. Both
 * result paths return early once the activity is finishing.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import app.callback.CategoryCallback;
import app.callback.ListCallback;
import lantevik.welmetro.activity.MovieActivity;

public final class MovieCallback implements ListCallback, CategoryCallback {
    public final int kind;
    public final MovieActivity activity;

    public MovieCallback(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (kind) {
            case 0:
                activity.progressDialog.show();
                break;
            default:
                MovieActivity movieActivity = activity;
                // The loading view is shown only while movies is still empty; later loads leave
                // the filled list on screen.
                if (movieActivity.movies.isEmpty()) {
                    movieActivity.showLoading();
                }
                break;
        }
    }

    @Override
    public final void onResult(ArrayList list, String status) {
        switch (kind) {
            case 0: {
                MovieActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    // On TV, outside the playlist page, a successful non-empty category list goes
                    // to DataTask kind 3 and the progress dialog is left open here; every other
                    // case dismisses it.
                    if (activity.isTv && !activity.pageType.equals("playlist") && status.equals("1") && !list.isEmpty()) {
                        new DataTask(activity, list, 3).execute();
                    } else {
                        activity.progressDialog.dismiss();
                        // A failed status and an empty list are treated alike: the category
                        // spinner is hidden and the empty state shown.
                        if (!status.equals("1") || list.isEmpty()) {
                            activity.categoryProgressBar.setVisibility(View.GONE);
                            activity.updateEmptyState();
                        } else {
                            MovieActivity.setCategories(activity, list);
                        }
                    }
                }
                break;
            }
            default:
                MovieActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    activity.progressBar.setVisibility(View.GONE);
                    MovieActivity.showMovies(activity, status, list);
                }
                break;
        }
    }
}
