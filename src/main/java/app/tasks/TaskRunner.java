/*
 * The socket.io client's EventThread: post is exec, which runs the task on the event thread.
 */
package app.tasks;

import io.socket.thread.EventThread;

public final class TaskRunner {
    private TaskRunner() {
    }

    public static void post(Runnable task) {
        EventThread.exec(task);
    }
}
