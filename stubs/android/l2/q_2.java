/*
 * Stand-in for the media3-hls playlist loader that dispatch task 6 reads (its state is private in
 * media3): u is the callback whose owner (t) keeps the playlist tracker.
 */
package l2;

public class q_2 {
    public final i9.d_2 u;

    public q_2(i9.d_2 callback) {
        this.u = callback;
    }
}
