/*
 * Stand-in for media3's MediaPeriodQueue (package-private in media3) as its posted queue update
 * (MultiTaskRunnable2 kind 7) reads it: collector is the player's analytics collector.
 */
package mediautil;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public class CollectorHolder {
    public final AnalyticsCollector collector;

    public CollectorHolder(AnalyticsCollector collector) {
        this.collector = collector;
    }
}
