/*
 * Glide's ResourceTranscoder to bytes under the name this code uses.
 */
package convert;

public interface BytesConverter extends engine.ResourceConverter {
}
