/*
 * Stand-in for media3's DefaultBandwidthMeter as its network-type reset (ActionRunnable 23) reads
 * it; media3 keeps these fields private. n is the network type, e whether a type change resets the
 * estimate, o the country code, a_4 the context, l the bitrate estimate, g the open stream count,
 * h the sample start time, i/k/j the bytes and time counted, f the sliding percentile. a gives the
 * initial estimate for a network type and b reports a bandwidth sample to the listeners.
 */
package z2;

import android.content.Context;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.Map;

public class f_2 {
    public final Context a_4;
    public final boolean e;
    public final r_2 f = new r_2();
    private final Map<Integer, Long> initialBitrateEstimates;
    private final BandwidthMeter.EventListener.EventDispatcher eventDispatcher = new BandwidthMeter.EventListener.EventDispatcher();
    public int n;
    public String o;
    public long l;
    public int g;
    public long h;
    public long i;
    public long k;
    public long j;

    public f_2(Context context, Map<Integer, Long> initialBitrateEstimates, boolean resetOnNetworkTypeChange) {
        this.a_4 = context;
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.e = resetOnNetworkTypeChange;
    }

    public long a(int networkType) {
        Long estimate = initialBitrateEstimates.get(networkType);
        if (estimate == null) {
            estimate = initialBitrateEstimates.get(0);
        }
        return estimate == null ? 1_000_000L : estimate;
    }

    public void b(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        eventDispatcher.bandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
    }
}
