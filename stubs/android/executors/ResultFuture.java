/*
 * Stand-in for the future a tasks.FutureHolder carries (see futures.ResolvableFuture).
 */
package executors;

public class ResultFuture extends futures.ResolvableFuture {
}
