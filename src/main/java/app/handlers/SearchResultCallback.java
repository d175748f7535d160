/*
 * Drives the search screen's result area for one request. onStart hides the empty view and the
 * list and shows the progress bar; onResult then hides the bar and either fills the RecyclerView
 * or shows the empty view. The kind chosen at construction picks the result type: 0 shows movie
 * cards, and any other value shows live channel rows. Each adapter gets a SearchItemClickListener
 * over the same list, so taps resolve against exactly the items shown.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.callback.DetailCallback;
import app.callback.SearchCallback;
import app.ui.ChannelAdapter;
import app.ui.MovieCardAdapter;
import app.ui.OnItemSelectListener;
import lantevik.welmetro.activity.SearchActivity;

/**
 * One instance serves as both the search and the detail callback; only kind changes behaviour, and
 * onStart does the same thing for every kind.
 */
public final class SearchResultCallback implements SearchCallback, DetailCallback {
    public final int kind;
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (kind) {
            case 0: {
                SearchActivity activity = this.activity;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                break;
            }
            default: {
                SearchActivity activity = this.activity;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void onResult(ArrayList list, String status) {
        switch (kind) {
            case 0: {
                SearchActivity activity = this.activity;
                // Results that arrive after the activity has begun finishing are dropped, so no
                // views of a closing screen are touched.
                if (!activity.isFinishing()) {
                    activity.progressBar.setVisibility(View.GONE);
                    // Only status "1" counts as success; any other status, even with items, shows
                    // the no-data toast and the empty view, as does a successful but empty list.
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            activity.updateEmptyView(true);
                            Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        } else {
                            // Movie cards get listener kind 1 here, while the channel branch below
                            // passes 0.
                            MovieCardAdapter movieCardAdapter = new MovieCardAdapter((Context) activity, list, (OnItemSelectListener) new SearchItemClickListener(activity, list, 1), R.layout.row_list_movie);
                            activity.recyclerView.setAdapter(movieCardAdapter);
                            activity.updateEmptyView(false);
                        }
                    } else {
                        Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        activity.updateEmptyView(true);
                    }
                }
                break;
            }
            // Any kind other than 0 lands here, so an unexpected kind value is treated as a
            // channel search.
            default: {
                SearchActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    activity.progressBar.setVisibility(View.GONE);
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            activity.updateEmptyView(true);
                            Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        } else {
                            ChannelAdapter channelAdapter = new ChannelAdapter(activity, list, new SearchItemClickListener(activity, list, 0), R.layout.row_list_live);
                            activity.recyclerView.setAdapter(channelAdapter);
                            activity.updateEmptyView(false);
                        }
                    } else {
                        Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        activity.updateEmptyView(true);
                    }
                }
                break;
            }
        }
    }
}
