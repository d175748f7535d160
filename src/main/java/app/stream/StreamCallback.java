/*
 * media3-container's ReorderingBufferQueue.OutputConsumer (the SEI consumer) under a readable
 * name: extractSeek is consume.
 */
package app.stream;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;

public interface StreamCallback extends ReorderingBufferQueue.OutputConsumer {
    void extractSeek(long presentationTimeUs, ParsableByteArray buffer);

    @Override
    default void consume(long presentationTimeUs, ParsableByteArray buffer) {
        extractSeek(presentationTimeUs, buffer);
    }
}
