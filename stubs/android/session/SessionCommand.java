/*
 * Stand-in for the command a media3-session task applies to the session's player
 * (MultiTaskRunnable2 kind 17, through helpers.Support.applyCommand); which one is not known, so
 * it carries its own step: run applies it to the player.
 */
package session;

import androidx.media3.common.Player;

public interface SessionCommand {
    void run(Player player);
}
