/*
 * The app's speed test: start() downloads the file at url on a worker thread and reports through
 * DispatchTask, kind 18 for progress (at most every 100 ms) and kind 17 once the file is in, to
 * listener (the screen's CallbackHandler). context is the screen that runs it; mode names the
 * test, 1 the download test, the only one the app runs.
 */
package app.speedtest;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.handlers2.DispatchTask;
import speedtest.SpeedStats;
import stream.SpeedTestHolder;
import stream.StreamListener;

public class SpeedTest {

    public final int kind;
    public Context context;
    public int mode;
    public Object listener;
    public String url;

    public SpeedTest(int kind) {
        this.kind = kind;
    }

    public void start() {
        if (mode != 1) {
            return;
        }
        SpeedStats stats = new SpeedStats(listener);
        StreamListener streamListener = new StreamListener(new SpeedTestHolder(stats));
        String address = url;
        new Thread(() -> download(address, stats, streamListener), "speed-test").start();
    }

    private static void download(String address, SpeedStats stats, StreamListener streamListener) {
        stats.startNanos = System.nanoTime();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Identity encoding, so the bytes counted are the bytes sent.
            connection.setRequestProperty("Accept-Encoding", "identity");
            stats.total = connection.getContentLengthLong();
            long lastReport = 0L;
            byte[] buffer = new byte[16384];
            try (InputStream in = connection.getInputStream()) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    stats.current += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100L) {
                        lastReport = now;
                        new DispatchTask(streamListener, 18).run();
                    }
                }
            }
            // A server that gave no length ends the test with the rate of what it sent.
            if (stats.total <= 0) {
                stats.failed = true;
            }
        } catch (Exception e) {
            stats.failed = true;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        new DispatchTask(streamListener, 17).run();
    }
}
