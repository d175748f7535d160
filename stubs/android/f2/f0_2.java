/*
 * Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot (private in media3): c is the
 * timeline of one playlist item.
 */
package f2;

public class f0_2 {
    public final Object uid;
    public w1.d1_2 c;

    public f0_2(Object uid, w1.d1_2 timeline) {
        this.uid = uid;
        this.c = timeline;
    }
}
