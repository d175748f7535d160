/*
 * okio's OutputStreamSink: a Sink that writes to an OutputStream under the given Timeout.
 */
package am;

import java.io.OutputStream;

import okio.ForwardingSink;
import okio.Okio;
import okio.Timeout;

public class d_2 extends ForwardingSink {
    private final Timeout timeout;

    public d_2(OutputStream out, Timeout timeout) {
        super(Okio.sink(out));
        this.timeout = timeout;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }
}
