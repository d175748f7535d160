/*
 * Stand-in for the value a media3-session task sends to a controller's callback
 * (CallbackAdapter.sendRemote); which call it belongs to is not known, and nothing of it is read.
 */
package app.playback;

public class PlaybackPayload {
}
