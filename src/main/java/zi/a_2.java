/*
 * The socket.io client's Emitter.Listener (io.socket.emitter.Emitter.Listener) under its short name.
 */
package zi;

import io.socket.emitter.Emitter;

public interface a_2 extends Emitter.Listener {
}
