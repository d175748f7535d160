/*
 * Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate (package-private in media3) as
 * the copy of ExoPlayerImpl.handlePlaybackInfo (app.api.DispatchRunnable 21) reads it: b is the
 * number of operations it acknowledges, e whether it carries a position discontinuity, c the
 * discontinuity reason and f the new playback info.
 */
package f2;

public class p0_2 {
    public int b;
    public boolean e;
    public int c;
    public l1_2 f;

    public p0_2(l1_2 playbackInfo) {
        this.f = playbackInfo;
    }
}
