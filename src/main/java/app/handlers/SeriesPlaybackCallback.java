/*
 * Bridges the episode dialog back to the series screen. Picking an episode copies the screen's
 * episodes into the shared static play list and opens the player, and finishing reloads the
 * screen's data.
 */
package app.handlers;

import android.content.Intent;

import java.util.ArrayList;

import app.events.ItemEventCallback;
import config.ApiConfig;
import app.nav.ChannelListCallback;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;

public final class SeriesPlaybackCallback implements ItemEventCallback, ChannelListCallback {
    public final DetailsSeriesActivity activity;

    public SeriesPlaybackCallback(DetailsSeriesActivity movieDetailsActivity) {
        this.activity = movieDetailsActivity;
    }

    @Override
    public void onItemClick(int episodeIndex) {
        DetailsSeriesActivity movieActivity = this.activity;
        ArrayList tempItemsEpi = movieActivity.episodes;
        // With no episodes, nothing is changed and no player is started.
        if (tempItemsEpi.isEmpty()) {
            return;
        }
        // The position and items reach the player only through these static ApiConfig fields,
        // since the intent carries just player_type; both are set before startActivity.
        ApiConfig.episodePosition = episodeIndex;
        ArrayList playList = ApiConfig.episodeList;
        if (!playList.isEmpty()) {
            playList.clear();
        }
        playList.addAll(tempItemsEpi);
        Intent intent = new Intent(movieActivity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "episodes");
        movieActivity.startActivity(intent);
    }

    @Override
    public void onFinished() {
        int i = DetailsSeriesActivity.INITIAL_VALUE;
        this.activity.reloadData();
    }
}
