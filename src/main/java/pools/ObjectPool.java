/*
 * androidx.core's Pools.Pool under the name this code uses.
 */
package pools;

import androidx.core.util.Pools;

public interface ObjectPool<T> extends Pools.Pool<T> {
}
