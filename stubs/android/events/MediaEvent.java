/*
 * Stand-in for the event a player.PlaybackController handles (see there).
 */
package events;

public interface MediaEvent {
}
