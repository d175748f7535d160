/*
 * Stand-in for media3's PlaylistTimeline (package-private in media3): the timeline of a whole
 * playlist, made of the timelines k of its items in order.
 */
package f2;

import java.util.ArrayList;
import java.util.List;

public class p1 extends w1.d1_2 {
    public final w1.d1_2[] k;

    public p1(w1.d1_2... timelines) {
        super(uids(timelines), positions(timelines));
        this.k = timelines;
    }

    private static Object[] uids(w1.d1_2[] timelines) {
        List<Object> uids = new ArrayList<>();
        for (w1.d1_2 timeline : timelines) {
            for (Object uid : timeline.periodUids) {
                uids.add(uid);
            }
        }
        return uids.toArray();
    }

    private static long[] positions(w1.d1_2[] timelines) {
        int count = 0;
        for (w1.d1_2 timeline : timelines) {
            count += timeline.periodUids.length;
        }
        long[] positions = new long[count];
        int index = 0;
        for (w1.d1_2 timeline : timelines) {
            for (long position : timeline.positionsInWindowUs) {
                positions[index++] = position;
            }
        }
        return positions;
    }
}
