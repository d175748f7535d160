/*
 * Guava's ExecutionSequencer.TaskNonReentrantExecutor under its R8 name: the running state of one
 * sequenced task.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public class h0_2 extends AtomicReference<g0> {
    public static int w;

    public h0_2() {
        super(g0.NOT_RUN);
    }
}
