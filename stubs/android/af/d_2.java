/*
 * Stand-in for media3-rtsp's RtspMessageUtil.RtspSessionHeader under its R8 name: u is the
 * session id and t its timeout in ms.
 */
package af;

public class d_2 {
    public final Object u;
    public final long t;

    public d_2(String sessionId, long timeoutMs) {
        this.u = sessionId;
        this.t = timeoutMs;
    }
}
