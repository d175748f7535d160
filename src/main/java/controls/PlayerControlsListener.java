/*
 * The custom controls of YouTubePlayerActivity's player (layout_youtube_controls): a play/pause
 * button whose icon follows the player's state, shown over the player view.
 */
package controls;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.homeplayer.pro.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.api.ActionClickListener;
import playerapi.PlayerControl;
import playerapi.PlayerHandle;
import youtube.PlayerHolder;

public final class PlayerControlsListener extends PlayerHolder {
    public final View controls;
    public final YouTubePlayerView playerView;
    public final ImageView playPauseButton;

    /**
     * The handle is cast to PlayerControl for the superclass, so a handle that is not also a
     * PlayerControl throws ClassCastException here. controls must contain iv_youtube_play, or
     * findViewById returns null and setting the click listener throws.
     */
    public PlayerControlsListener(View controls, PlayerHandle player, YouTubePlayerView playerView) {
        super((PlayerControl) player);
        this.controls = controls;
        this.playerView = playerView;
        this.playPauseButton = controls.findViewById(R.id.iv_youtube_play);
        // The click listener is built with kind 1, this listener and the button itself.
        playPauseButton.setOnClickListener(new ActionClickListener(1, this, playPauseButton));
    }

    /**
     * The player calls this on each state change, so the icon tracks the player and not the
     * clicks.
     */
    @Override
    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
        // Only PLAYING shows the pause icon. Every other state, including buffering, paused and
        // ended, shows play.
        playPauseButton.setImageResource(state == PlayerConstants.PlayerState.PLAYING ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
