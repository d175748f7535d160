/*
 * Glide's FactoryPools.Resetter under the name this code uses.
 */
package factory;

import com.bumptech.glide.util.pool.FactoryPools;

public interface Resetter<T> extends FactoryPools.Resetter<T> {
}
