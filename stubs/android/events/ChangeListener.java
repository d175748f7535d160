/*
 * Stand-in for the listener type a ListenerRegistry keeps per key (see registry.ListenerRegistry).
 */
package events;

public interface ChangeListener {
}
