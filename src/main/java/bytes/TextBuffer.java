/*
 * okio's Buffer under its R8 name: writeText is writeUtf8.
 */
package bytes;

import okio.Buffer;

public class TextBuffer {
    public final Buffer buffer = new Buffer();

    public TextBuffer writeText(String text) {
        buffer.writeUtf8(text);
        return this;
    }
}
