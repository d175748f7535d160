/*
 * Stand-in for media3's NetworkTypeObserver as TaskRunnable 17 and 18 use it (its executor and
 * updateNetworkType are private in media3): it keeps the last network type it was given.
 */
package playback;

import java.util.concurrent.Executor;

public class NetworkTypeMonitor {
    public final Executor executor;
    public int networkType;

    public NetworkTypeMonitor(Executor executor) {
        this.executor = executor;
    }

    public void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
