/*
 * Glide's ResourceEncoder under the name this code uses: encodeStrategy tells how a resource is
 * cached, encode writes it to a file.
 */
package encode;

import java.io.File;

public interface ResourceEncoder {

    int encodeStrategy(EncodeOptions options);

    boolean encode(Object data, File file, EncodeOptions options);
}
