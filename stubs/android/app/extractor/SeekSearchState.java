/*
 * Stand-in for media3's BinarySearchSeeker.SeekOperationParams (its fields are private in media3):
 * the target time and its mapped value, the current time and byte edges, and the next position to
 * try. estimatePosition interpolates that position between the edges, backing off by the frame
 * size (bounds) and a twentieth of the distance.
 */
package app.extractor;

import androidx.media3.common.util.Util;

public class SeekSearchState {
    public final long targetTime;
    public final long timeRange;
    public final long bounds;
    public long searchStart;
    public long searchEnd;
    public long lowerBound;
    public long upperBound;
    public long estimatedPos;

    public SeekSearchState(long targetTime, long timeRange, long searchStart, long searchEnd,
            long lowerBound, long upperBound) {
        this.targetTime = targetTime;
        this.timeRange = timeRange;
        this.bounds = 0;
        this.searchStart = searchStart;
        this.searchEnd = searchEnd;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.estimatedPos = estimatePosition(timeRange, searchStart, searchEnd, lowerBound, upperBound, bounds);
    }

    public static long estimatePosition(long timeRange, long searchStart, long searchEnd,
            long lowerBound, long upperBound, long bounds) {
        if (lowerBound + 1 >= upperBound || searchStart + 1 >= searchEnd) {
            return lowerBound;
        }
        long span = timeRange - searchStart;
        float bytesPerTimeUnit = (float) (upperBound - lowerBound) / (searchEnd - searchStart);
        long bytesToSkip = (long) (span * bytesPerTimeUnit);
        long confidenceInterval = bytesToSkip / 20;
        long estimate = lowerBound + bytesToSkip - bounds - confidenceInterval;
        return Util.constrainValue(estimate, lowerBound, upperBound - 1);
    }
}
