/*
 * okio's Source under its short name: s(count, buffer) is read(buffer, count). Its callers declare
 * no IOException, so one reaches them unchecked.
 */
package am;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.codec.j_2;
import okio.Source;

public class e_2 implements AutoCloseable {
    public final Source source;

    public e_2(Source source) {
        this.source = source;
    }

    public long s(long byteCount, j_2 sink) {
        try {
            return source.read(sink.buffer, byteCount);
        } catch (IOException e) {
            throw new UncheckedIOException(e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        try {
            source.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e.getMessage(), e);
        }
    }
}
