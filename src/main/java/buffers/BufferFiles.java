/*
 * Glide's ByteBufferUtil (com.bumptech.glide.util.ByteBufferUtil): writeToFile is toFile.
 */
package buffers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Private constructor: the class only holds a static helper and is never instantiated.
 */
public final class BufferFiles {
    private BufferFiles() {
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // An IOException from Glide's write is not caught here and reaches the caller unchanged.
        ByteBufferUtil.toFile(buffer, file);
    }
}
