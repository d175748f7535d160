/*
 * Stand-in for the spec an unknown library makes handles for; NONE is the empty one.
 */
package sessions;

public class SessionSpec {
    public static final SessionSpec NONE = new SessionSpec();
}
