/*
 * Stand-in for an unknown library's session source: defaultHandle gives the handle used when no
 * spec is given.
 */
package sessions;

import handles.Handle;

public interface SessionSource {
    Handle defaultHandle();
}
