/*
 * The VOD player's ExoPlayer: the app's player (ExoPlayerWrapper) with setPlaying, the
 * play-when-ready switch that the Cast session callbacks use to pause local playback.
 */
package app.player;

import androidx.media3.exoplayer.SimpleExoPlayer;

import f2.ExoPlayerWrapper;

public class PlayerEngine extends ExoPlayerWrapper {

    public PlayerEngine(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    public void setPlaying(boolean playing) {
        setPlayWhenReady(playing);
    }
}
