/*
 * Guava's SettableFuture under its R8 name: a future completed by set, setException or setFuture.
 */
package com.google.common.util.concurrent;

public class e1_2 extends t_2 {
}
