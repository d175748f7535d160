/*
 * Stand-in for the bitmap source a media3 bitmap loader wraps (its wrapper is not public in
 * media3): decodeAsync decodes image bytes and loadAsync loads the artwork of media metadata, each
 * as a future.
 */
package app.common;

import androidx.media3.common.MediaMetadata;

import com.google.common.util.concurrent.ListenableFuture;

public interface BitmapSource {
    ListenableFuture decodeAsync(byte[] data);

    ListenableFuture loadAsync(MediaMetadata metadata);
}
