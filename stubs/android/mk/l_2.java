/*
 * R8-merged stand-in for media3-rtsp's RtspClient.MessageListener under its R8 name. Made with a
 * client (u), it handles the client's responses: O takes a DESCRIBE response (kind 15, headers and
 * parsed session description) and sets up the tracks, P takes a PAUSE response and marks the
 * session ready again.
 */
package mk;

public class l_2 {
    public final int kind;
    public final Object u;
    public final Object v;

    public l_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.u = first;
        this.v = second;
    }

    public void O(l_2 describeResponse) {
        ((r2.m_2) u).c();
    }

    public void P() {
        ((r2.m_2) u).G = 1;
    }
}
