/*
 * Mirrors each change in the visibility of the player controls onto ExoPlayerActivity's header
 * and, during episode playback, its episodes panel. It first stores the new visibility and the
 * value of D.j() on the activity. Lock and hide rules are applied next; otherwise the visibility is
 * copied to those views. On TV boxes it moves focus to the play/pause button when the controls
 * appear.
 */
package app.handlers;

import android.view.View;

import config.ApiConfig;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ExoPlayerActivity;
import p4.d0_2;
import p4.v_2;

public final class PlayerControlsListener implements d0_2 {
    public final ExoPlayerActivity activity;

    public PlayerControlsListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int visibility) {
        activity.controlsVisible = visibility == View.VISIBLE;
        v_2 mediaPlayerState = activity.playerView.D;
        // controllerShown is false whenever playerView.D is null, so it never keeps a stale true.
        activity.controllerShown = mediaPlayerState != null && mediaPlayerState.j();
        // The locked and hidden branches keep the header and episodes panel concealed. Otherwise
        // both views follow the passed visibility.
        if (activity.controlsLocked) {
            if (activity.headerView != null) {
                activity.headerView.setVisibility(View.INVISIBLE);
            }
            if ("episodes".equals(activity.playType) && activity.episodesView != null) {
                if (activity.episodesView.getVisibility() != View.GONE) {
                    activity.episodesView.setVisibility(View.GONE);
                }
            }
        } else if (activity.controlsHidden) {
            if (activity.headerView != null) {
                activity.headerView.setVisibility(View.GONE);
            }
            if ("episodes".equals(activity.playType) && activity.episodesView != null) {
                activity.episodesView.setVisibility(View.GONE);
            }
        } else {
            if (activity.headerView != null) {
                activity.headerView.setVisibility(visibility);
            }
            if ("episodes".equals(activity.playType) && activity.episodesView != null
                    && ApiConfig.episodePosition < ApiConfig.episodeList.size()) {
                activity.episodesView.setVisibility(visibility);
            }
        }
        if (activity.isTvBox) {
            if (visibility == View.VISIBLE) {
                // A failure to find or focus the play/pause view is swallowed, so visibility
                // handling does not throw from here.
                try {
                    activity.findViewById(R.id.exo_play_pause).requestFocus();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
