/*
 * Glide's load Options (a final class) under the name this code passes it by.
 */
package options;

public final class Options {

    public final com.bumptech.glide.load.Options options;

    public Options(com.bumptech.glide.load.Options options) {
        this.options = options;
    }
}
