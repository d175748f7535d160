/*
 * Glide's BitmapBytesTranscoder under the name this code uses.
 */
package app.codec;

public interface BitmapTranscoder extends convert.BytesConverter {
}
