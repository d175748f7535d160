/*
 * Glide's engine Resource under the name this code uses.
 */
package resource;

public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
