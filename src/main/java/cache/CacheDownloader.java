/*
 * Fetches something into a cache; DispatchRunnable kind 3 starts the download.
 */
package cache;

public interface CacheDownloader {
    void download();
}
