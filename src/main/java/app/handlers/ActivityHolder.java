/*
 * The player listener of the two player screens, chosen by kind: 1 is the live player
 * (ExoPlayerLiveActivity), any other value the VOD player (ExoPlayerActivity). It shows the
 * loading spinner while the player buffers, and after a playback error it hides the spinner and
 * asks the screen to try again three seconds later (DispatchRunnable 22 for live, 21 for VOD),
 * unless the screen is closing by then. For live it also offers the subtitle and track buttons
 * that the stream's tracks allow and keeps the play/pause icon in step; the VOD player shows its
 * reconnect overlay and moves on to the next episode when one ends. E and r are
 * onTracksChanged and onPlaybackStateChanged, which the live screen also calls itself when it
 * adopts a running player.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import com.homeplayer.pro.R;

import app.welmetro.dispatch.DispatchRunnable;
import config.ApiConfig;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;

public final class ActivityHolder implements Player.Listener {

    /** Milliseconds between a playback error and the next try. */
    public static final long RETRY_DELAY_MS = 3000;

    public final Activity activity;
    public final int kind;

    public ActivityHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        E(tracks);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        r(playbackState);
    }

    /** The tracks of the stream: live offers subtitles, and video or audio choices when there are several. */
    public void E(Tracks tracks) {
        if (kind != 1) {
            return;
        }
        boolean hasText = false;
        int videoTracks = 0;
        int audioTracks = 0;
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() == C.TRACK_TYPE_TEXT) {
                hasText = true;
            } else if (group.getType() == C.TRACK_TYPE_VIDEO) {
                videoTracks += group.length;
            } else if (group.getType() == C.TRACK_TYPE_AUDIO) {
                audioTracks += group.length;
            }
        }
        ((ExoPlayerLiveActivity) activity).setCaptionsVisible(hasText, videoTracks > 1, audioTracks > 1);
    }

    public void r(int playbackState) {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 1) {
            ExoPlayerLiveActivity live = (ExoPlayerLiveActivity) activity;
            live.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            if (playbackState == Player.STATE_READY) {
                live.updateResolution();
            }
            return;
        }
        ExoPlayerActivity vod = (ExoPlayerActivity) activity;
        vod.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (playbackState == Player.STATE_READY) {
            vod.overlayView.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_ENDED && "episodes".equals(vod.playType)
                && ApiConfig.episodePosition + 1 < ApiConfig.episodeList.size()) {
            ApiConfig.episodePosition++;
            vod.refreshControls();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (kind == 1 && !activity.isFinishing()) {
            ((ExoPlayerLiveActivity) activity).playPauseButton.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 1) {
            ExoPlayerLiveActivity live = (ExoPlayerLiveActivity) activity;
            live.progressBar.setVisibility(View.GONE);
            live.mainHandler.postDelayed(new DispatchRunnable(this, 22), RETRY_DELAY_MS);
        } else {
            ExoPlayerActivity vod = (ExoPlayerActivity) activity;
            vod.progressBar.setVisibility(View.GONE);
            vod.overlayView.setAlpha(1f);
            vod.overlayView.setVisibility(View.VISIBLE);
            vod.handler.postDelayed(new DispatchRunnable(this, 21), RETRY_DELAY_MS);
        }
    }
}
