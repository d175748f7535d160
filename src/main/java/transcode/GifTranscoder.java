/*
 * Glide's GifDrawableBytesTranscoder under the name this code uses.
 */
package transcode;

public interface GifTranscoder extends engine.ResourceConverter {
}
