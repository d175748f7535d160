/*
 * Holds the figures of the speed-test transfer that a StreamListener reports on.
 */
package stream;

import speedtest.SpeedStats;

public class SpeedTestHolder {

    public final SpeedStats stats;

    public SpeedTestHolder(SpeedStats stats) {
        this.stats = stats;
    }
}
