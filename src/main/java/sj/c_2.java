/*
 * Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal.ContinuationImpl) under its R8 name: the
 * state of a suspended call, resumed through invokeSuspend.
 */
package sj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
