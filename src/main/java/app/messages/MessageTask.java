/*
 * The socket manager's write step, run on the socket.io event thread: mode 0 writes a text packet and
 * mode 1 a binary one to the engine socket.
 */
package app.messages;

import app.socket.MessageSink;

public final class MessageTask implements Runnable {
    public final int mode;
    public final MessageSink sink;
    public final Object data;

    public MessageTask(int mode, MessageSink sink, Object data) {
        this.mode = mode;
        this.sink = sink;
        this.data = data;
    }

    @Override
    public void run() {
        if (mode == 0) {
            sink.write((String) data);
        } else {
            sink.write((byte[]) data);
        }
    }
}
