/*
 * Sets up the embedded player once it is ready. It attaches a controls listener bound to the given
 * view and the activity's player view, then starts the video when an id was supplied.
 */
package app.handlers;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import controls.PlayerControlsListener;

import playback.ActivityUtils;

import playerapi.PlayerHandle;

import web.WebPlayer;

import youtube.BasePlayerListener;

import lantevik.welmetro.activity.YouTubePlayerActivity;

public final class YouTubeReadyListener extends BasePlayerListener {

    public final YouTubePlayerActivity activity;
    public final View view;
    public final String videoId;

    public YouTubeReadyListener(YouTubePlayerActivity activity, View view, String videoId) {
        this.activity = activity;
        this.view = view;
        this.videoId = videoId;
    }

    @Override
    public final void onReady(PlayerHandle youTubePlayer) {
        YouTubePlayerActivity activity = this.activity;
        YouTubePlayerView playerView = activity.playerView;
        PlayerControlsListener controlsListener = new PlayerControlsListener(view, youTubePlayer, playerView);
        WebPlayer webPlayer = (WebPlayer) youTubePlayer;
        webPlayer.addListener(controlsListener);
        if (videoId != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            // Whether the lifecycle is RESUMED is passed to loadOrCueVideo along with a start time
            // of 0, letting it choose between loading and cueing. A null id requests no video at
            // all.
            ActivityUtils.loadOrCueVideo(webPlayer, lifecycle.getCurrentState() == Lifecycle.State.RESUMED, videoId, 0.0F);
        }
    }
}
