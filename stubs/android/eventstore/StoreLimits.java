/*
 * Stand-in for Google datatransport's EventStoreConfig (package-private in the library): the
 * store's size limit and the largest payload kept in one row, with the library's default values.
 */
package eventstore;

public class StoreLimits {
    public static final StoreLimits DEFAULT = new StoreLimits(10L * 1024 * 1024, 80 * 1024);

    public final long maxStorageBytes;
    public final int maxChunkBytes;

    public StoreLimits(long maxStorageBytes, int maxChunkBytes) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxChunkBytes = maxChunkBytes;
    }
}
