/*
 * The socket.io client's Emitter.Listener, as the one-shot listener names it.
 */
package app.actions;

import io.socket.emitter.Emitter;

public interface Action extends Emitter.Listener {
}
