/*
 * Glide's BitmapResource under the name this code uses, built from the pool and the bitmap.
 */
package bitmap;

import android.graphics.Bitmap;

import bitmappool.BitmapPool;

public class BitmapResource extends com.bumptech.glide.load.resource.bitmap.BitmapResource implements engine.Resource<Bitmap> {

    public BitmapResource(BitmapPool pool, Bitmap bitmap) {
        super(bitmap, pool);
    }
}
