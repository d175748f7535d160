/*
 * androidx.core's Pools.SimplePool under the name this code uses.
 */
package pools;

import androidx.core.util.Pools;

public class SimpleObjectPool<T> extends Pools.SimplePool<T> {

    public SimpleObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
