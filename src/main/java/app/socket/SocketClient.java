/*
 * The socket.io client's Manager as its packet sender: sink is the engine socket, sending the flag
 * that an encode is in progress and pending the packets that wait for it. send is Manager.packet:
 * it encodes a packet and hands the parts to CallbackHandler.sendMessages, which writes them and
 * sends the next pending one.
 */
package app.socket;

import java.net.URI;
import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.frames.Frame;
import io.socket.client.Manager;
import io.socket.parser.IOParser;

public class SocketClient extends Manager {
    public MessageSink sink;
    public boolean sending;
    public final ArrayList<Frame> pending = new ArrayList<>();

    public SocketClient(URI uri, Manager.Options options, MessageSink sink) {
        super(uri, options);
        this.sink = sink;
    }

    public void send(Frame frame) {
        if (sending) {
            pending.add(frame);
            return;
        }
        sending = true;
        new IOParser.Encoder().encode(frame, parts -> new CallbackHandler(this, 0).sendMessages(parts));
    }
}
