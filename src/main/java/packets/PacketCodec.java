/*
 * The socket.io parser (io.socket.parser.IOParser): logger is the parser's own logger.
 */
package packets;

import java.util.logging.Logger;

import io.socket.parser.IOParser;

public final class PacketCodec {
    public static final Logger logger = Logger.getLogger(IOParser.class.getName());

    private PacketCodec() {
    }
}
