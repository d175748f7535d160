/*
 * Stand-in for the unknown track value an events.EventListener is told of; nothing of it is read.
 */
package media;

public class TrackInfo {
}
