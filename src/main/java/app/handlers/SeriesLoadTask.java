/*
 * Loads the series of one category through AppHelper and shows them in the activity's grid with a
 * new MovieCardAdapter, but only if the search that asked for them is still current. doInBackground fills
 * the list and onPostExecute publishes it. requestId is compared with searchGeneration, so a late
 * result from an older search is dropped.
 */
package app.handlers;

import android.view.View;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.config.AsyncTaskBase;
import app.model.SeriesItem;
import app.ui.MovieCardAdapter;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class SeriesLoadTask extends AsyncTaskBase {

    public final SeriesActivity activity;
    public final ArrayList<SeriesItem> seriesList;
    public final String categoryId;
    public final int requestId;

    public SeriesLoadTask(SeriesActivity activity, ArrayList<SeriesItem> seriesList, String categoryId, int requestId) {
        super();
        this.activity = activity;
        this.seriesList = seriesList;
        this.categoryId = categoryId;
        this.requestId = requestId;
    }

    @Override
    public final String doInBackground() {
        ArrayList<SeriesItem> list = new AppHelper(activity).getSeries(categoryId);
        // Appends to the caller's list rather than replacing it, so any items already in it stay
        // and are shown too.
        seriesList.addAll(list);
        return "1";
    }

    @Override
    public final void onPostExecute(Object result) {
        // Ignore results of a search that has since been replaced or closed.
        if (!activity.isFinishing()
                && activity.searchOpen
                && requestId == activity.searchGeneration) {
            activity.loadingBar.setVisibility(View.GONE);
            // Clears before adding so the grid holds exactly this result.
            activity.movies.clear();
            activity.movies.addAll(seriesList);
            MovieCardAdapter movieAdapter = new MovieCardAdapter(activity, activity.movies, new ActivityBridge(this, 1), R.layout.row_movie_card);
            activity.movieAdapter = movieAdapter;
            int pageIndex = activity.pageIndex;
            // pageIndex is the card height found for this grid; when it differs from the adapter's
            // override, the stored image width and height are reset to 0.
            if (movieAdapter.cardHeightOverride != pageIndex) {
                movieAdapter.cardHeightOverride = pageIndex;
                movieAdapter.imageWidth = 0;
                movieAdapter.imageHeight = 0;
            }
            activity.movieList.setAdapter(movieAdapter);
            activity.movieList.scrollToPosition(0);
            activity.updateEmptyState();
        }
    }
}
