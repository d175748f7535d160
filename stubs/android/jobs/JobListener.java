/*
 * Stand-in for the listener on an asynchronous job's future (see jobs.AsyncJob): once the future
 * completes, the job is marked done.
 */
package jobs;

import java.util.concurrent.atomic.AtomicBoolean;

import core.TaskHolder;

public final class JobListener implements Runnable {
    private final AtomicBoolean done;

    public JobListener(TaskHolder holder, AtomicBoolean done, JobCallback callback, AtomicBoolean failed) {
        this.done = done;
    }

    @Override
    public void run() {
        done.set(true);
    }
}
