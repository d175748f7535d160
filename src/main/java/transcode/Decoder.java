/*
 * Glide's DrawableBytesTranscoder under the name SessionHolder implements.
 */
package transcode;

public interface Decoder extends engine.ResourceConverter {
}
