/*
 * media3's SampleQueue under a readable name: readData is read, skipTo getSkipCount and advance
 * skip.
 */
package app.source;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.upstream.Allocator;

/**
 * Its methods pass their arguments straight to SampleQueue and add no state of their own.
 */
public class Renderer extends SampleQueue {
    public Renderer(Allocator allocator, DrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher drmEventDispatcher) {
        super(allocator, drmSessionManager, drmEventDispatcher);
    }

    /**
     * The result is SampleQueue's code for what was read: a format, a sample buffer, or nothing.
     * loadingFinished tells the queue that no more samples will arrive, so an empty queue can
     * report end of stream.
     */
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags, boolean loadingFinished) {
        return read(formatHolder, buffer, readFlags, loadingFinished);
    }

    /**
     * Only counts the samples up to timeUs and moves nothing. Hand that count to advance to move
     * the read position. Passing more than the samples left makes skip throw.
     */
    public int skipTo(long timeUs, boolean allowEndOfQueue) {
        return getSkipCount(timeUs, allowEndOfQueue);
    }

    public void advance(int count) {
        skip(count);
    }
}
