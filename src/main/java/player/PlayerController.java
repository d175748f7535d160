/*
 * Switches a player's controls on or off; DispatchRunnable kind 6 switches them off.
 */
package player;

public interface PlayerController {
    void setActive(boolean active);
}
