/*
 * Stand-in for Google datatransport's EventStoreConfig as the store's factory names it; DEFAULT is
 * StoreLimits.DEFAULT.
 */
package store;

import eventstore.StoreLimits;

public class StoreConfig extends StoreLimits {
    public StoreConfig(long maxStorageBytes, int maxChunkBytes) {
        super(maxStorageBytes, maxChunkBytes);
    }
}
