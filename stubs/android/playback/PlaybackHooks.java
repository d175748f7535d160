/*
 * Stand-in for Glide's Downsampler.DecodeCallbacks as app.media.AppInitializer implements it (with
 * the pool under its other name): told when a bitmap was decoded.
 */
package playback;

import android.graphics.Bitmap;

import bitmaps.BitmapPool;

public interface PlaybackHooks {
    void onDecodeComplete(BitmapPool pool, Bitmap bitmap);
}
