/*
 * The socket.io parser's Packet (io.socket.parser.Packet), whose namespace (nsp) is read under the
 * name namespace.
 */
package packets;

public class Packet extends io.socket.parser.Packet<Object> {
    public String namespace;

    public Packet(int type, Object data, String namespace) {
        super(type, data);
        this.namespace = namespace;
        this.nsp = namespace;
    }
}
