/*
 * The running figures of one speed-test transfer: the listener that receives its reports
 * (javaListener, the screen's CallbackHandler), the bytes received so far (current) and the size
 * of the file (total), and when the transfer began. snapshot turns them into a SpeedTestResult.
 */
package speedtest;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.speedtest.SpeedTestResult;

public class SpeedStats {

    public Object javaListener;
    public volatile long current;
    public volatile long total;
    public long startNanos;
    /** Set when the transfer broke off; the test then ends with the rate measured so far. */
    public volatile boolean failed;

    public SpeedStats(Object javaListener) {
        this.javaListener = javaListener;
    }

    /**
     * Rates are bits over the elapsed seconds since the start; the result rate is the same figure,
     * read once the whole file is in. An unknown total (0 or less) reports 0 percent, and a
     * transfer that broke off reports 100, so the test ends.
     */
    public static SpeedTestResult snapshot(SpeedStats stats) {
        long bytes = stats.current;
        long total = stats.total;
        long elapsedNanos = Math.max(1L, System.nanoTime() - stats.startNanos);
        BigDecimal rate = BigDecimal.valueOf(bytes * 8L)
                .multiply(BigDecimal.valueOf(1_000_000_000L))
                .divide(BigDecimal.valueOf(elapsedNanos), 2, RoundingMode.HALF_UP);
        SpeedTestResult result = new SpeedTestResult();
        result.progressRate = rate;
        result.downloadRate = rate;
        if (stats.failed) {
            result.progress = 100.0f;
            result.resultRate = rate;
        } else if (total > 0) {
            result.progress = Math.min(100.0f, bytes * 100.0f / total);
            if (bytes >= total) {
                result.resultRate = rate;
            }
        }
        return result;
    }
}
