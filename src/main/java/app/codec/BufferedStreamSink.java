/*
 * okio's buffered sink (Okio.buffer) over a stream's sink.
 */
package app.codec;

import okio.ForwardingSink;
import okio.Okio;

public class BufferedStreamSink extends ForwardingSink implements StreamSink {
    public BufferedStreamSink(StreamSink sink) {
        super(Okio.buffer(sink));
    }
}
