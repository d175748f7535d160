/*
 * One report of a running speed test, taken by SpeedStats.snapshot. The rates are in bit/s:
 * progressRate over the bytes received so far, resultRate over the whole transfer once it is done,
 * downloadRate the rate of the download test and uploadRate that of the upload test (zero, as the
 * app runs only the download). progress is the percent of the file received.
 */
package app.speedtest;

import java.math.BigDecimal;

public class SpeedTestResult {

    public BigDecimal progressRate = BigDecimal.ZERO;
    public BigDecimal resultRate = BigDecimal.ZERO;
    public BigDecimal downloadRate = BigDecimal.ZERO;
    public BigDecimal uploadRate = BigDecimal.ZERO;
    public float progress;
}
