/*
 * Stand-in for media3-session's MediaSession.Callback as a session task (MultiTaskRunnable2 kind
 * 17) holds it; the task only checks that it is there.
 */
package session;

public interface SessionCallback {
}
