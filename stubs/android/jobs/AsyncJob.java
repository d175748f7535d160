/*
 * Stand-in for an asynchronous job of a library that the code does not name further: run starts it
 * and gives its future.
 */
package jobs;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncJob {
    ListenableFuture<?> run();
}
