/*
 * media3-container's ReorderingBufferQueue.OutputConsumer (the SEI consumer) under its short name:
 * k is consume.
 */
package a2;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;

public interface y_2 extends ReorderingBufferQueue.OutputConsumer {
    void k(long presentationTimeUs, ParsableByteArray buffer);

    @Override
    default void consume(long presentationTimeUs, ParsableByteArray buffer) {
        k(presentationTimeUs, buffer);
    }
}
