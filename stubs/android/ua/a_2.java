/*
 * Stand-in for the continuation that Java code hands to OneSignal's suspend calls (OneSignal's
 * Continue.none()): it ignores the result.
 */
package ua;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class a_2 implements Continuation<Object> {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
