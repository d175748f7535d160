/*
 * okio's Buffer under its short name: Q(bytes) writes, f(count) reads that many bytes as a
 * ByteString, t is the size.
 */
package am;

import java.io.EOFException;
import java.io.UncheckedIOException;

import app.codec.m_2;
import okio.Buffer;
import okio.ByteString;

public class j_2 {
    public final Buffer buffer = new Buffer();
    public long t;

    public j_2 Q(ByteString bytes) {
        buffer.write(bytes);
        t = buffer.size();
        return this;
    }

    public m_2 f(long byteCount) {
        try {
            m_2 bytes = new m_2(buffer.readByteArray(byteCount));
            t = buffer.size();
            return bytes;
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }
}
