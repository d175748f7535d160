/*
 * Stand-in for an unknown library's handle source: createHandle makes a handle for a spec and its
 * callback.
 */
package handles;

import sessions.SessionCallback;
import sessions.SessionSpec;

public interface HandleSource {
    Handle createHandle(SessionSpec spec, SessionCallback callback);
}
