/*
 * media3's Assertions under a readable name: checkState. applyCommand applies a session's command
 * to its player (MultiTaskRunnable2 kind 17).
 */
package helpers;

import com.google.common.base.Preconditions;

public final class Support {
    private Support() {
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void applyCommand(androidx.media3.common.Player player, session.SessionCommand command) {
        command.run(player);
    }
}
