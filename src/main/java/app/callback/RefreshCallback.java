/*
 * An image-load callback and an owner handle in one, chosen by kind. With kind 24 it is the
 * callback of an episode thumbnail (SeriesListAdapter): when the image fails to load, the
 * Runnable held in activity (a TaskRunnable that loads the series cover instead) runs. With any
 * other kind it only hands on the screen held in activity, as the owner of an adapter whose
 * listeners reach that screen through it (the EPG timeline and channel column of EPGOneActivity).
 * Kind 28 is the callback of the wallpaper preview: its progress bar goes once the image loaded
 * or failed. The load results of several screens come here too: 7 the live player's short
 * programme guide, 11 Live TV's playlist channels, 13 the movie screen's movies, 16 the search
 * screen's movies, 17 the series screen's categories.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.handlers.SearchItemClickListener;
import app.model.EpgEntry;
import app.ui.MovieCardAdapter;
import app.ui.OnIndexSelectedListener;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;
import listener.EpgListener;

public final class RefreshCallback implements qe.g_2, EpgListener, listeners.ListCallback, listeners.DetailCallback,
        app.listener.DetailCallback, SearchCallback {

    /** The screen this object stands for, or with kind 24 the fallback Runnable. */
    public final Object activity;
    public final int kind;

    public RefreshCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void c() {
        // A loaded image needs nothing more.
        if (kind == 28) {
            ((View) activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void d() {
        if (kind == 24) {
            ((Runnable) activity).run();
        } else if (kind == 28) {
            ((View) activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        switch (kind) {
            case 13 -> {
                MovieActivity movies = (MovieActivity) activity;
                if (movies.movies.isEmpty()) {
                    movies.showLoading();
                }
            }
            case 16 -> {
                SearchActivity search = (SearchActivity) activity;
                search.progressBar.setVisibility(View.VISIBLE);
                search.emptyContainer.setVisibility(View.GONE);
                search.recyclerView.setVisibility(View.GONE);
            }
            case 17 -> ((SeriesActivity) activity).categoryLoadingBar.setVisibility(View.VISIBLE);
            default -> {
            }
        }
    }

    /** The short guide of the channel the live player shows: the current programme and its time. */
    @Override
    public void showEpg(ArrayList list) {
        ExoPlayerLiveActivity player = (ExoPlayerLiveActivity) activity;
        if (player.isFinishing()) {
            return;
        }
        if (list.isEmpty()) {
            player.epgLayout.setVisibility(View.GONE);
            player.setEpgEnabled(false);
            return;
        }
        EpgEntry epg = (EpgEntry) list.get(0);
        boolean is24Hour = player.sessionHolder.isTimeFormat();
        player.epgTitleView.setText(EncrypterUtils.decodeBase64(epg.title));
        player.epgTimeView.setText(FormatUtils.getTimestamp(epg.start, is24Hour) + " - "
                + FormatUtils.getTimestamp(epg.end, is24Hour));
        player.epgLayout.setVisibility(View.VISIBLE);
        player.setEpgEnabled(true);
    }

    @Override
    public void onEnd(ArrayList items, String status) {
        if (((Activity) activity).isFinishing()) {
            return;
        }
        if (kind == 11) {
            LiveTvActivity live = (LiveTvActivity) activity;
            live.loadingBar.setVisibility(View.GONE);
            LiveTvActivity.handleChannelsResult(live, status, items);
        } else {
            SeriesActivity series = (SeriesActivity) activity;
            if ("1".equals(status) && !items.isEmpty()) {
                SeriesActivity.setupCategories(series, items);
            } else {
                series.categoryLoadingBar.setVisibility(View.GONE);
                series.updateEmptyState();
            }
        }
    }

    @Override
    public void onDataLoaded(ArrayList items, String status) {
        MovieActivity movies = (MovieActivity) activity;
        if (!movies.isFinishing()) {
            movies.progressBar.setVisibility(View.GONE);
            MovieActivity.showMovies(movies, status, items);
        }
    }

    /** Movies found by the search screen, as cards that open the movie's details. */
    @Override
    public void onResult(ArrayList list, String status) {
        SearchActivity search = (SearchActivity) activity;
        if (search.isFinishing()) {
            return;
        }
        search.progressBar.setVisibility(View.GONE);
        if ("1".equals(status) && !list.isEmpty()) {
            search.recyclerView.setAdapter(new MovieCardAdapter(search, list,
                    (OnIndexSelectedListener) new SearchItemClickListener(search, list, 2), R.layout.row_list_movie));
            search.updateEmptyView(false);
        } else {
            Toasty.makeText(search, search.getString(R.string.err_no_data_found), 0);
            search.updateEmptyView(true);
        }
    }
}
