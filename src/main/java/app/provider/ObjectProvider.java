/*
 * Glide's FactoryPools.Factory under the name CallbackHandler implements: createHolder is the
 * factory's create.
 */
package app.provider;

import com.bumptech.glide.util.pool.FactoryPools;

public interface ObjectProvider extends FactoryPools.Factory<Object> {

    Object createHolder();

    @Override
    default Object create() {
        return createHolder();
    }
}
