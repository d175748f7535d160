/*
 * Guava's AbstractFuture under its R8 name, with set, setException and setFuture open to callers
 * outside the package.
 */
package com.google.common.util.concurrent;

public class t_2 extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
