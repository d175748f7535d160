/*
 * Stand-in for the handle an unknown library makes: its spec and its callback.
 */
package sessions;

import handles.Handle;

public class SessionHandle implements Handle {
    public final SessionSpec spec;
    public final SessionCallback callback;

    public SessionHandle(SessionSpec spec, SessionCallback callback) {
        this.spec = spec;
        this.callback = callback;
    }
}
