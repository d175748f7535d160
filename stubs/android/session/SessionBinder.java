/*
 * Stand-in for media3-session's MediaSessionLegacyStub (package-private in media3) as its custom
 * command task (MultiCallback kind 7) reads it: connector is the session it forwards to.
 */
package session;

public class SessionBinder {
    public final MediaConnector connector;

    public SessionBinder(MediaConnector connector) {
        this.connector = connector;
    }
}
