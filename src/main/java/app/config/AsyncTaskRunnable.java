/*
 * Runs one of two stages of an AsyncTaskBase, chosen by kind. Kind 0 calls onPreExecute on
 * whichever thread runs it, then hands a kind-1 runnable to the task's executor service. Any other
 * kind runs doInBackground and posts the result back through the task's handler as a
 * DispatchRunnable with code 19, posting "0" instead when it throws.
 */
package app.config;

import app.api.DispatchRunnable;

import android.util.Log;

import java.util.concurrent.ThreadPoolExecutor;

public final class AsyncTaskRunnable implements Runnable {
    public final int kind;
    public final AsyncTaskBase executor;

    public AsyncTaskRunnable(AsyncTaskBase executor, int tag) {
        this.kind = tag;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AsyncTaskBase executor = this.executor;
                executor.onPreExecute();
                ((ThreadPoolExecutor) executor.executorService).execute(new AsyncTaskRunnable(executor, 1));
                return;
            default:
                AsyncTaskBase task = this.executor;
                try {
                    String result = task.doInBackground();
                    task.getHandler().post(new DispatchRunnable(19, task, result));
                    return;
                } catch (Exception e) {
                    Log.e("AsyncTaskExecutor", "Error executing task", e);
                    task.getHandler().post(new DispatchRunnable(19, task, "0"));
                    return;
                }
        }
    }
}
