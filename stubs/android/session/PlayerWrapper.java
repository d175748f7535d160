/*
 * Stand-in for media3-session's PlayerWrapper (package-private in media3) under the name
 * MultiTaskRunnable2 uses; the same player as app.mediasession.SessionPlayer.
 */
package session;

import app.mediasession.SessionPlayer;

public interface PlayerWrapper extends SessionPlayer {
}
