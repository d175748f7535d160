/*
 * Glide's BitmapPool under the name this code uses.
 */
package bitmaps;

public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
