/*
 * Stand-in for media3-rtsp's RtspClient.KeepAliveMonitor under its R8 name: once started (u) it
 * sends an OPTIONS request on the client every interval, through its handler s.
 */
package r2;

import android.os.Handler;
import android.os.Looper;

public class l_2 implements Runnable {
    private final m_2 client;
    private final long intervalMs;
    public final Handler s = new Handler(Looper.getMainLooper());
    public boolean u;

    public l_2(m_2 client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.y.q(client.y.g(4, client.C, com.google.common.collect.ImmutableMap.of(), client.z));
        s.postDelayed(this, intervalMs);
    }
}
