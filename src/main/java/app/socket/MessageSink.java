/*
 * The engine.io client's Socket (io.socket.engineio.client.Socket), which the socket manager writes
 * encoded packets to.
 */
package app.socket;

import io.socket.engineio.client.Socket;

public class MessageSink extends Socket {
    public MessageSink(Socket.Options options) {
        super(options);
    }
}
