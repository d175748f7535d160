/*
 * A step of the socket.io Manager run on its event thread: kind 1 opens the manager with the given
 * callback (Manager.open(callback)).
 */
package events;

import io.socket.client.Manager;
import socket.SocketManager;

public final class SocketTask implements Runnable {
    public final int kind;
    public final SocketManager manager;
    public final Manager.OpenCallback callback;

    public SocketTask(int kind, SocketManager manager, Manager.OpenCallback callback) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.open(callback);
    }
}
