/*
 * Stand-in for media3's PlaybackInfo (package-private in media3): a is the timeline, b the
 * playing period, d the position in that period and s the time the position was last requested.
 */
package f2;

public class l1_2 {
    public final w1.d1_2 a;
    public final v2.b0_2 b;
    public final long d;
    public final long s;

    public l1_2(w1.d1_2 timeline, v2.b0_2 periodId, long positionUs, long requestedPositionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = positionUs;
        this.s = requestedPositionUs;
    }
}
