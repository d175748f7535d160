/*
 * Stand-in for the holder of the future TaskRunnable's kind 11 completes (see
 * futures.ResolvableFuture).
 */
package tasks;

import executors.ResultFuture;

public class FutureHolder {
    public final ResultFuture future = new ResultFuture();
}
