/*
 * The socket.io Manager's reconnect timer task: target is the manager that it reconnects.
 */
package socket;

public class ReconnectTask {
    public final SocketManager target;

    public ReconnectTask(SocketManager target) {
        this.target = target;
    }
}
