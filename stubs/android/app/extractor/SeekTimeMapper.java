/*
 * Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter, which media3 keeps protected:
 * getPositionUs maps a time in microseconds to the stream's own time units (timeUsToTargetTime).
 */
package app.extractor;

public interface SeekTimeMapper {
    long getPositionUs(long timeUs);
}
