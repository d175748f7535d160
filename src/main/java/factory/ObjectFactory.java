/*
 * Glide's FactoryPools.Factory under the name this code uses.
 */
package factory;

import com.bumptech.glide.util.pool.FactoryPools;

public interface ObjectFactory<T> extends FactoryPools.Factory<T> {
}
