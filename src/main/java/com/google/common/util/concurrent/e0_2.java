/*
 * A settable Guava future under its R8 name: k is setFuture, h is set.
 */
package com.google.common.util.concurrent;

public class e0_2 extends t_2 {
    public boolean k(ListenableFuture future) {
        return setFuture(future);
    }

    public boolean h(Object value) {
        return set(value);
    }
}
