/*
 * Glide's BitmapPool under the name this code uses.
 */
package bitmappool;

public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
