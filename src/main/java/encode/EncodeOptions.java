/*
 * Glide's load Options (a final class) under the name this code passes it by.
 */
package encode;

public final class EncodeOptions {

    public final com.bumptech.glide.load.Options options;

    public EncodeOptions(com.bumptech.glide.load.Options options) {
        this.options = options;
    }
}
