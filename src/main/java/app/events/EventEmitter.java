/*
 * The socket.io client's Emitter (io.socket.emitter.Emitter): removeListener is off(event, listener).
 */
package app.events;

import app.actions.Action;
import io.socket.emitter.Emitter;

public class EventEmitter extends Emitter {
    public EventEmitter removeListener(String event, Action listener) {
        off(event, listener);
        return this;
    }
}
