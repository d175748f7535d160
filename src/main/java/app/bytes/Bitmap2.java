/*
 * Glide's BytesResource under the name this code uses: the encoded bytes of a bitmap.
 */
package app.bytes;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public class Bitmap2 extends BytesResource implements app.resource.Resource<byte[]> {

    public Bitmap2(byte[] bytes) {
        super(bytes);
    }
}
