/*
 * media3's ExoPlayer under its short name, built on the public SimpleExoPlayer: M is
 * setAudioAttributes, p1 setHandleAudioBecomingNoisy, e getPlaybackState, X0 getAudioSessionId,
 * h0 getCurrentTracks, q1 setMediaSource, a prepare, W setPlayWhenReady, l getPlayWhenReady,
 * j0 isPlaying, R removeListener, j1 release, x1 the play-when-ready change that carries a reason
 * (the public setter records no reason) and A1 the application-thread check.
 */
package f2;

import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class j0_2 extends SimpleExoPlayer {
    /*
     * ExoPlayerImpl's playback-info bookkeeping, which media3 keeps private: the copy of its
     * handlePlaybackInfo (app.api.DispatchRunnable 21) counts pending acknowledgements in K, keeps
     * a pending discontinuity reason in L and M, the current info in t0, the masked position in u0
     * and v0, the playlist items in q and a scratch period in p; y1 takes a new info. The player
     * itself does not read them.
     */
    public int K;
    public int L;
    public boolean M;
    public l1_2 t0;
    public int u0;
    public long v0;
    public final List<f0_2> q = new ArrayList<>();
    public final w1.d1_2.Period p = new w1.d1_2.Period();

    protected j0_2(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    public void M(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        setAudioAttributes(audioAttributes, handleAudioFocus);
    }

    public void p1(boolean handleAudioBecomingNoisy) {
        setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
    }

    public int e() {
        return getPlaybackState();
    }

    public int X0() {
        return getAudioSessionId();
    }

    public Tracks h0() {
        return getCurrentTracks();
    }

    public void q1(MediaSource mediaSource) {
        setMediaSource(mediaSource);
    }

    public void a() {
        prepare();
    }

    public void W(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean l() {
        return getPlayWhenReady();
    }

    public boolean j0() {
        return isPlaying();
    }

    public void R(Player.Listener listener) {
        removeListener(listener);
    }

    public void j1() {
        release();
    }

    public void x1(int playWhenReadyChangeReason, boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public int n0() {
        return getCurrentMediaItemIndex();
    }

    public void y1(l1_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
            int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        t0 = playbackInfo;
    }

    public void A1() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
