/*
 * Stand-in for media3's BinarySearchSeeker.BinarySearchSeekMap (its fields are private in media3):
 * the time mapping of the stream, its duration, and the time and byte edges a new search starts
 * from.
 */
package app.extractor;

public class SeekBounds {
    public final SeekTimeMapper map;
    public final long durationUs;
    public final long timeStart;
    public final long timeEnd;
    public final long dataStart;
    public final long dataEnd;

    public SeekBounds(SeekTimeMapper map, long durationUs, long timeStart, long timeEnd,
            long dataStart, long dataEnd) {
        this.map = map;
        this.durationUs = durationUs;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
    }
}
