/*
 * A pick among the search screen's results, which stay in list: kind 0 a channel, played in the
 * live player with the results as its channel list; kind 1 a series and kind 2 a movie, whose
 * details screen opens.
 */
package app.handlers;

import android.content.Intent;

import java.util.ArrayList;

import app.model.CategoryItem;
import app.model.MovieItem;
import app.model.SeriesItem;
import app.ui.OnIndexSelectedListener;
import app.ui.OnItemSelectListener;
import app.ui.OnPositionClickListener;
import config.ApiConfig;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.SearchActivity;

/**
 * onIndexSelected forwards to onPositionSelected, so both kinds of pick go through the same bounds
 * check and branch on kind.
 */
public final class SearchItemClickListener implements OnPositionClickListener, OnItemSelectListener, OnIndexSelectedListener {
    public final SearchActivity activity;
    /**
     * Element type depends on kind: CategoryItem for 0, SeriesItem for 1, MovieItem otherwise. A
     * mismatch fails at the cast.
     */
    public final ArrayList list;
    public final int kind;

    public SearchItemClickListener(SearchActivity activity, ArrayList list, int kind) {
        this.activity = activity;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onIndexSelected(int position) {
        onPositionSelected(position);
    }

    @Override
    public void onPositionSelected(int position) {
        // An out-of-range position, such as -1 or any position on an empty list, opens nothing.
        if (position < 0 || position >= list.size()) return;
        Intent intent;
        switch (kind) {
            case 0 -> {
                // liveItems is shared static state. Clearing it first gives the player exactly
                // these results rather than a previous list plus these. For example, with five
                // results and a pick at 2, liveItems holds those five and position is 2.
                ApiConfig.liveItems.clear();
                for (Object item : list) {
                    ApiConfig.liveItems.add((CategoryItem) item);
                }
                ApiConfig.position = position;
                intent = new Intent(activity, ExoPlayerLiveActivity.class);
            }
            case 1 -> {
                SeriesItem series = (SeriesItem) list.get(position);
                intent = new Intent(activity, DetailsSeriesActivity.class);
                intent.putExtra("series_id", series.seriesId);
                intent.putExtra("series_name", series.name);
                intent.putExtra("series_rating", series.rating);
                intent.putExtra("series_cover", series.cover);
            }
            // Covers kind 2 and any other kind, treating the item as a movie.
            default -> {
                MovieItem movie = (MovieItem) list.get(position);
                intent = new Intent(activity, DetailsMovieActivity.class);
                intent.putExtra("stream_id", movie.streamId);
                intent.putExtra("stream_name", movie.name);
                intent.putExtra("stream_icon", movie.imageUrl);
                intent.putExtra("stream_rating", movie.rating);
            }
        }
        // Each branch sets intent, so exactly one screen starts per valid pick.
        activity.startActivity(intent);
    }
}
