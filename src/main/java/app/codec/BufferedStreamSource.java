/*
 * okio's buffered source (Okio.buffer) over a stream's source.
 */
package app.codec;

import okio.ForwardingSource;
import okio.Okio;

public class BufferedStreamSource extends ForwardingSource implements StreamSource {
    public BufferedStreamSource(StreamSource source) {
        super(Okio.buffer(source));
    }
}
