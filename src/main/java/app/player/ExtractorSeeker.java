/*
 * Searches a stream for the position of a target time by repeatedly narrowing a position range.
 * startSearch must be called first to create pending. findPosition is then called again and again:
 * each call either reads forward in place or returns 1 with a position the caller must seek to
 * before calling again. The SeekBounds built in the constructor supply the time mapping and range
 * edges for each new search. The PositionSearcher's result type decides whether a sampled point
 * becomes the lower edge, the upper edge or the answer.
 */
package app.player;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;

import app.util.Logger2;

import java.io.IOException;

import app.extractor.PositionSearcher;
import app.extractor.SearchResult;
import app.extractor.SeekBounds;
import app.extractor.SeekSearchState;
import app.extractor.SeekTimeMapper;

public final class ExtractorSeeker {

    public final PositionSearcher reader;
    public final SeekBounds seekMap;
    public final int minSpan;
    public SeekSearchState pending;

    public ExtractorSeeker(SeekTimeMapper map, PositionSearcher reader,
                           long startPos, long endPos,
                           long timeStart, long timeEnd,
                           long dataStart, int minSpan) {
        this.reader = reader;
        this.minSpan = minSpan;
        seekMap = new SeekBounds(map, startPos, endPos, timeStart, timeEnd, dataStart);
    }

    /**
     * Reads four bytes big-endian, so bytes 00 00 01 02 give 258; offset+3 must lie within data.
     */
    public static int readInt(int offset, byte[] data) {
        return (data[offset] & 0xFF) << 24 |
                (data[offset + 1] & 0xFF) << 16 |
                (data[offset + 2] & 0xFF) << 8 |
                (data[offset + 3] & 0xFF);
    }

    /**
     * Returns 0 when the reader already stands at pos so reading can go on; otherwise it stores
     * pos in result and returns 1 to ask the caller to seek.
     */
    public static int seekToPosition(ExtractorInput reader, long pos, PositionHolder result) {
        if (pos == reader.getPosition()) {
            return 0;
        }

        result.position = pos;
        return 1;
    }

    public final int findPosition(ExtractorInput reader, PositionHolder result) throws IOException {
        SeekSearchState tracker;

        // Narrow the byte range around the target time until it is no wider than minSpan
        while (true) {
            tracker = pending;
            // pending must be non-null here, so startSearch has to run before this.
            if (tracker.upperBound - tracker.lowerBound > minSpan) {
                long distance = tracker.estimatedPos - reader.getPosition();
                // Backward moves and jumps beyond 262144 are left to the caller as a seek; shorter
                // forward gaps are skipped in place.
                if (distance < 0 || distance > 262144L) {
                    return seekToPosition(reader, tracker.estimatedPos, result);
                }

                reader.skipFully((int) distance);
                reader.resetPeekPosition();
                SearchResult read = this.reader.search(reader, tracker.timeRange);

                // Handle read result
                switch (read.type) {
                    // -3 abandons the search and seeks to the current estimate.
                    case -3 -> {
                        pending = null;
                        this.reader.finish();
                        return seekToPosition(reader, tracker.estimatedPos, result);
                    }
                    case -2 -> {
                        // -2 moves the lower edge up to the sampled position and time, then
                        // re-interpolates between the new edges; -1 does the same for the upper
                        // edge.
                        tracker.searchStart = read.time;
                        tracker.lowerBound = read.position;
                        tracker.estimatedPos = SeekSearchState.estimatePosition(
                                tracker.timeRange,
                                read.time,
                                tracker.searchEnd,
                                tracker.lowerBound,
                                tracker.upperBound,
                                tracker.bounds
                        );
                    }
                    case -1 -> {
                        tracker.searchEnd = read.time;
                        tracker.upperBound = read.position;
                        tracker.estimatedPos = SeekSearchState.estimatePosition(
                                tracker.timeRange,
                                tracker.searchStart,
                                read.time,
                                tracker.lowerBound,
                                read.position,
                                tracker.bounds
                        );
                    }
                    case 0 -> {
                        long finalPos = read.position - reader.getPosition();
                        // The skip is done only when the hit lies within the same forward window,
                        // so seekToPosition then finds the reader at read.position and returns 0.
                        if (finalPos >= 0 && finalPos <= 262144L) {
                            reader.skipFully((int) finalPos);
                        }
                        pending = null;
                        this.reader.finish();
                        return seekToPosition(reader, read.position, result);
                    }
                    default -> {
                        Logger2.fail("Invalid case");
                        // An unknown result type returns 0 while keeping pending, so the search
                        // state survives for a later call.
                        return 0;
                    }
                }
                continue;
            }
            break;
        }

        // Once the span is no wider than minSpan, the search ends and reading resumes at the lower
        // edge.
        pending = null;
        this.reader.finish();
        return seekToPosition(reader, tracker.lowerBound, result);
    }

    public final void startSearch(long time) {
        // Asking again for the same time keeps the narrowed state instead of restarting from the
        // full range.
        if (pending != null && pending.targetTime == time) return;

        // The first estimate comes from the SeekTimeMapper (for instance, CallbackAdapter's
        // FrameIndex scaling), and the edges come from seekMap.
        pending = new SeekSearchState(
                time,
                seekMap.map.getPositionUs(time),
                seekMap.timeStart,
                seekMap.timeEnd,
                seekMap.dataStart,
                seekMap.dataEnd
        );
    }
}
