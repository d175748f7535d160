/*
 * Stand-in for the media3 renderer read task of dispatch task 22 (its state is private in media3):
 * readSource reads the next sample or format from the renderer's sample stream into y (the input
 * buffer) and E keeps the result.
 */
package o2;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

import java.util.concurrent.atomic.AtomicInteger;

public class q_2 {
    private final SampleStream stream;
    public final DecoderInputBuffer y = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    public final AtomicInteger E = new AtomicInteger();

    public q_2(SampleStream stream) {
        this.stream = stream;
    }

    public int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        return stream.readData(formatHolder, buffer, readFlags);
    }
}
