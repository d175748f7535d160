/*
 * okio's ByteString under its R8 name.
 */
package bytes;

import okio.ByteString;

public class ByteSequence {
    public final ByteString bytes;

    public ByteSequence(ByteString bytes) {
        this.bytes = bytes;
    }
}
