/*
 * Stand-in for media3's MediaSource.MediaPeriodId as the copy of ExoPlayerImpl.handlePlaybackInfo
 * reads it: a is the period uid and b whether the period plays an ad.
 */
package v2;

public class b0_2 {
    public final Object a;
    private final int adGroupIndex;

    public b0_2(Object periodUid, int adGroupIndex) {
        this.a = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean b() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b0_2 && ((b0_2) other).a.equals(a) && ((b0_2) other).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + adGroupIndex;
    }
}
