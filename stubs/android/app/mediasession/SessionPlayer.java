/*
 * Stand-in for media3-session's PlayerWrapper (package-private in media3): the player a session
 * wraps, which its controller tasks run on.
 */
package app.mediasession;

import androidx.media3.common.Player;

public interface SessionPlayer extends Player {
}
