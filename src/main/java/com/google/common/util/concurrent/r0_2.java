/*
 * Guava's ImmediateFuture under its R8 name: a future that already holds its value s; t is the one
 * holding null.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class r0_2 implements ListenableFuture<Object> {
    public static final r0_2 t = new r0_2(null);

    public final Object s;

    public r0_2(Object value) {
        this.s = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return s;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return s;
    }
}
