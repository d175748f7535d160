/*
 * Guava's TrustedListenableFutureTask under its R8 name: the future of a task run by an execution
 * sequencer.
 */
package com.google.common.util.concurrent;

public class h1_2 extends t_2 {
}
