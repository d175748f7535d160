/*
 * Stand-in for the holder of the suspend function whose state app.coroutine.SuspendContinuation
 * keeps; the function itself is not part of the program. execute runs it (again) with its
 * continuation.
 */
package dialog;

import kotlin.coroutines.Continuation;

public abstract class DialogHolder {
    public abstract Object execute(Continuation<?> continuation);
}
