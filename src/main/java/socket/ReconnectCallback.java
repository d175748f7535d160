/*
 * The socket.io Manager's OpenCallback of a reconnect attempt: a failure is reported as
 * "reconnect_error" and a success as "reconnect" on the manager of the reconnect step.
 */
package socket;

import app.handlers2.DispatchTask;
import io.socket.client.Manager;

public class ReconnectCallback implements Manager.OpenCallback {
    public final DispatchTask task;
    public final int kind;

    public ReconnectCallback(DispatchTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void call(Exception err) {
        SocketManager manager = ((ReconnectTask) task.target).target;
        if (err != null) {
            manager.emit(Manager.EVENT_RECONNECT_ERROR, err);
        } else {
            manager.emit(Manager.EVENT_RECONNECT, manager.backoff.getAttempts());
        }
    }
}
