/*
 * okio's internal path parsing under its R8 name: DEFAULT is the separator's bytes, toPath reads a
 * buffer's text as a path (commonToPath), normalized when asked.
 */
package pathing;

import bytes.ByteSequence;
import bytes.FilePath;
import bytes.TextBuffer;
import okio.ByteString;
import okio.Path;

public final class PathCodec {
    public static final ByteSequence DEFAULT = new ByteSequence(ByteString.encodeUtf8(Path.DIRECTORY_SEPARATOR));

    private PathCodec() {
    }

    public static FilePath toPath(TextBuffer buffer, boolean normalize) {
        return new FilePath(Path.get(buffer.buffer.readUtf8(), normalize));
    }
}
