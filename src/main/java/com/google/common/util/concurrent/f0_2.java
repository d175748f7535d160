/*
 * Guava's DirectExecutor under its R8 name: INSTANCE runs each task on the calling thread
 * (MoreExecutors.directExecutor()).
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public final class f0_2 {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private f0_2() {
    }
}
