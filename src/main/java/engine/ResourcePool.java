/*
 * Glide's BitmapPool under the name this code uses.
 */
package engine;

public interface ResourcePool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
