/*
 * Stand-in for media3's Timeline as the copy of ExoPlayerImpl.handlePlaybackInfo reads it (the
 * player's timelines are internal to media3): the uids of its periods and where each period starts
 * in its window. p is isEmpty and g getPeriodByUid, which fills a Period whose e is that start.
 */
package w1;

public class d1_2 {
    public final Object[] periodUids;
    public final long[] positionsInWindowUs;

    public d1_2(Object[] periodUids, long[] positionsInWindowUs) {
        this.periodUids = periodUids;
        this.positionsInWindowUs = positionsInWindowUs;
    }

    public boolean p() {
        return periodUids.length == 0;
    }

    public Period g(Object periodUid, Period period) {
        for (int i = 0; i < periodUids.length; i++) {
            if (periodUids[i].equals(periodUid)) {
                period.e = positionsInWindowUs[i];
                return period;
            }
        }
        throw new IllegalArgumentException("Unknown period");
    }

    /** One period of a timeline: e is its start in its window, in microseconds. */
    public static class Period {
        public long e;
    }
}
