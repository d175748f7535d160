/*
 * Stand-in for an unknown library writer (MultiTaskRunnable2 kind 22): output is the stream it
 * writes to.
 */
package streams;

import java.io.OutputStream;

public class StreamWriter {
    public final OutputStream output;

    public StreamWriter(OutputStream output) {
        this.output = output;
    }
}
