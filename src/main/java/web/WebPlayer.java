/*
 * android-youtube-player's web-view player (its YouTubePlayer implementation) under the name the
 * ready listener casts to; it hands every call to the player the library reports ready.
 */
package web;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import playerapi.PlayerControl;
import playerapi.PlayerHandle;

/**
 * Implements both PlayerHandle and PlayerControl, so the one wrapper that
 * BasePlayerListener.onReady builds can be used wherever either interface is expected.
 */
public final class WebPlayer implements PlayerHandle, PlayerControl {

    /**
     * The library's player. Every method below calls the same method on it with unchanged
     * arguments and returns its result, so this class keeps no state of its own.
     */
    private final YouTubePlayer player;

    public WebPlayer(YouTubePlayer player) {
        this.player = player;
    }

    /**
     * In the library, loadVideo starts playing from startSeconds, while cueVideo only prepares the
     * video at that point and waits for play.
     */
    @Override public void loadVideo(String videoId, float startSeconds) { player.loadVideo(videoId, startSeconds); }
    @Override public void cueVideo(String videoId, float startSeconds) { player.cueVideo(videoId, startSeconds); }
    @Override public void play() { player.play(); }
    @Override public void pause() { player.pause(); }
    @Override public void nextVideo() { player.nextVideo(); }
    @Override public void previousVideo() { player.previousVideo(); }
    @Override public void playVideoAt(int index) { player.playVideoAt(index); }
    @Override public void setLoop(boolean loop) { player.setLoop(loop); }
    @Override public void setShuffle(boolean shuffle) { player.setShuffle(shuffle); }
    @Override public void mute() { player.mute(); }
    @Override public void unMute() { player.unMute(); }
    /**
     * volumePercent goes through without any range check of its own here.
     */
    @Override public void setVolume(int volumePercent) { player.setVolume(volumePercent); }
    @Override public void seekTo(float time) { player.seekTo(time); }
    @Override public void setPlaybackRate(PlayerConstants.PlaybackRate playbackRate) { player.setPlaybackRate(playbackRate); }
    @Override public void toggleFullscreen() { player.toggleFullscreen(); }
    /**
     * Both return the library's boolean result; PlayerHolder ignores it when it adds its state
     * tracker.
     */
    @Override public boolean addListener(YouTubePlayerListener listener) { return player.addListener(listener); }
    @Override public boolean removeListener(YouTubePlayerListener listener) { return player.removeListener(listener); }
}
