/*
 * The socket.io client's EventThread, as the reconnect step names it: post is exec.
 */
package threading;

import io.socket.thread.EventThread;

public final class EventLoop {
    private EventLoop() {
    }

    public static void post(Runnable task) {
        EventThread.exec(task);
    }
}
