/*
 * Guava's Futures under its R8 name: f is transform, b getDone.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.Function;

/**
 * Holds only static helpers, and the private constructor stops instances from being made.
 */
public final class o0_2 {
    private o0_2() {
    }

    /**
     * Futures.transform runs function on executor once input completes, and a failure or
     * cancellation of input passes through to the returned future.
     */
    public static ListenableFuture f(ListenableFuture input, Function function, Executor executor) {
        return Futures.transform(input, function, executor);
    }

    /**
     * Futures.getDone throws IllegalStateException when future has not finished yet.
     */
    public static Object b(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
