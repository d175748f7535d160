/*
 * The app's replacement for Android's AsyncTask, which its background tasks extend. execute runs
 * onPreExecute on the calling thread and doInBackground on the task's own executor
 * (AsyncTaskRunnable); the result string comes back to onPostExecute through k on the main
 * thread, unless the task was cancelled first. shutDown lets the executor end after the running
 * work; cancel also interrupts that work and drops its result.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncTaskBase {

    public final ExecutorService executorService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public AsyncTaskBase() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // The worker thread ends on its own once the task is done, even without shutDown.
        executor.allowCoreThreadTimeOut(true);
        executorService = executor;
    }

    public void onPreExecute() {
    }

    public abstract String doInBackground();

    public void onPostExecute(Object result) {
    }

    /** Delivers the background result; AsyncTaskRunnable posts it through DispatchRunnable 19. */
    public final void k(Object result) {
        if (!cancelled) {
            onPostExecute(result);
        }
    }

    public void execute() {
        new AsyncTaskRunnable(this, 0).run();
    }

    public void shutDown() {
        executorService.shutdown();
    }

    public void cancel() {
        cancelled = true;
        executorService.shutdownNow();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Handler getHandler() {
        return handler;
    }
}
