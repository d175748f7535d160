/*
 * A socket.io packet (io.socket.parser.Packet) queued by the socket manager.
 */
package app.frames;

public class Frame extends packets.Packet {
    public Frame(int type, Object data, String namespace) {
        super(type, data, namespace);
    }
}
