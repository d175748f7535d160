/*
 * Stand-in for an item of the pool in api.ObjectPool: it is reset before it goes back.
 */
package pooling;

public interface PooledItem {
    void reset();
}
