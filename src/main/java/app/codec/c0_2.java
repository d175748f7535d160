/*
 * okio's RealBufferedSink under its short name: t is its buffer, a() emitCompleteSegments(). Its
 * callers declare no IOException, so one reaches them unchecked.
 */
package app.codec;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class c0_2 implements AutoCloseable {
    public final BufferedSink sink;
    public final j_2 t;

    public c0_2(Sink sink) {
        this.sink = Okio.buffer(sink);
        this.t = new j_2(this.sink.getBuffer());
    }

    public c0_2 a() {
        try {
            sink.emitCompleteSegments();
        } catch (IOException e) {
            throw new UncheckedIOException(e.getMessage(), e);
        }
        return this;
    }

    @Override
    public void close() {
        try {
            sink.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e.getMessage(), e);
        }
    }
}
