/*
 * okio's Buffer under its short name: t(count, bytes) writes the first count bytes, M() is
 * readUtf8().
 */
package app.codec;

import java.io.IOException;

import okio.Buffer;

public class j_2 {
    public final Buffer buffer;

    public j_2() {
        this(new Buffer());
    }

    public j_2(Buffer buffer) {
        this.buffer = buffer;
    }

    public j_2 t(int byteCount, byte[] source) {
        buffer.write(source, 0, byteCount);
        return this;
    }

    public String M() throws IOException {
        return buffer.readUtf8();
    }
}
