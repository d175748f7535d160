/*
 * Stand-in for a library's object pool that R8 merged into TaskRunnable's kind 9 (which library is
 * not known): the free items, which any thread may return.
 */
package api;

import java.util.concurrent.ConcurrentLinkedDeque;

public class ObjectPool {
    public final ConcurrentLinkedDeque<pooling.PooledItem> items = new ConcurrentLinkedDeque<>();
}
