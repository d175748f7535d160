/*
 * Guava's ExecutionSequencer.RunningState under its R8 name.
 */
package com.google.common.util.concurrent;

public enum g0 {
    NOT_RUN,
    CANCELLED,
    STARTED
}
