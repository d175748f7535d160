/*
 * Packs up to five captured values into one Runnable and runs one of several unrelated tasks,
 * chosen by kind, when an executor calls run(). Kind 0 performs a blocking API request through
 * ApiClient.executeRequest and hands the result, or an error response built from the thrown
 * exception, to a ResponseCallback. Kind 1 forwards to WorkerUpdater, kind 2 links or cancels
 * futures, kind 3 applies system bar styles, and kind 4 counts down a group of export results. Any
 * other kind starts an AsyncJob and attaches a JobListener. Each kind reads the five fields in its
 * own order, so a constructor must store them in the slots its case expects.
 */
package app.api;

import android.view.View;
import android.view.Window;

import androidx.work.Operation;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.m0_2;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.e1_2;
import com.google.common.util.concurrent.f0_2;
import com.google.common.util.concurrent.g0;
import com.google.common.util.concurrent.h0_2;
import com.google.common.util.concurrent.h1_2;

import core.TaskHolder;

import export.ExportResult;

import fn.NoArgFunction;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import jobs.AsyncJob;
import jobs.JobCallback;
import jobs.JobListener;

import org.json.JSONObject;

import ui.BarStyle;
import ui.BaseActivity;
import ui.SystemBarSetup;

/**
 * Runnable shared by several call sites; {@code kind} selects which task runs
 * and how the five captured values are read.
 */
public final class ApiTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 4 have their own cases and every other value falls
     * to the default job-listener branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds a kind-1 task that enqueues or updates the named periodic work and completes the
     * given operation with the outcome.
     */
    public ApiTask(WorkManagerImpl workManagerImpl, String name, OperationImpl operationImpl, NoArgFunction action, m0_2 work) {
        this.kind = 1;
        this.second = workManagerImpl;
        this.first = name;
        this.third = operationImpl;
        this.fourth = action;
        this.fifth = work;
    }

    @Override public final void run() {
        switch (this.kind) {
            case 0: {
                // The kind-0 constructor puts the path in second, the token in third and the body
                // in fourth, and this case reads them back from the same slots.
                String method = (String) this.first;
                String path = (String) this.second;
                JSONObject body = (JSONObject) this.fourth;
                String token = (String) this.third;
                ResponseCallback callback = (ResponseCallback) this.fifth;
                ApiResponse response;
                try {
                    response = ApiClient.executeRequest(method, path, body, token);
                } catch (Exception e) {
                    response = ApiResponse.error(e.getMessage());
                }
                // Runs on whichever thread executes this task, such as an ApiClient.EXECUTOR
                // worker, and not on the caller's thread.
                callback.onResponse(response);
                return;
            }
            case 1: {
                // WorkerUpdater's own step for a named periodic work is private. Its public entry
                // runs that step with the same work, and its outcome completes the stored operation.
                OperationImpl operation = (OperationImpl) this.third;
                ListenableFuture<Operation.State.SUCCESS> outcome = WorkerUpdater.enqueueUniquelyNamedPeriodic(
                        (WorkManagerImpl) this.second, (String) this.first, (m0_2) this.fifth).getResult();
                outcome.addListener(() -> {
                    try {
                        outcome.get();
                        operation.markState(Operation.SUCCESS);
                    } catch (Exception e) {
                        operation.markState(new Operation.State.FAILURE(e instanceof ExecutionException ? e.getCause() : e));
                    }
                }, f0_2.INSTANCE);
                return;
            }
            case 2: {
                h1_2 taskFuture = (h1_2) this.first;
                e1_2 resultFuture = (e1_2) this.second;
                ListenableFuture listenableFuture = (ListenableFuture) this.third;
                ListenableFuture runningFuture = (ListenableFuture) this.fourth;
                h0_2 executorState = (h0_2) this.fifth;
                // Once taskFuture has finished, resultFuture is tied to listenableFuture. If it
                // has not finished but runningFuture was cancelled, the state is moved from
                // NOT_RUN to CANCELLED and taskFuture is cancelled without interrupting it.
                if (taskFuture.isDone()) {
                    resultFuture.setFuture(listenableFuture);
                    return;
                } else if (runningFuture.isCancelled()) {
                    int i = h0_2.w;
                    // The compare-and-set succeeds only while the state is still NOT_RUN, so a
                    // task that has already left NOT_RUN is not cancelled here.
                    if (executorState.compareAndSet(g0.NOT_RUN, g0.CANCELLED)) {
                        taskFuture.cancel(false);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                SystemBarSetup barSetup = (SystemBarSetup) this.first;
                BarStyle firstStyle = (BarStyle) this.second;
                BarStyle secondStyle = (BarStyle) this.third;
                BaseActivity activity = (BaseActivity) this.fourth;
                View view = (View) this.fifth;
                Window window = activity.getWindow();
                // Each style's darkModeCheck is evaluated against the view's resources, and both
                // results are passed to apply together with the activity's window.
                boolean firstDark = (Boolean) firstStyle.darkModeCheck.invoke(view.getResources());
                boolean secondDark = (Boolean) secondStyle.darkModeCheck.invoke(view.getResources());
                barSetup.apply(firstStyle, secondStyle, window, view, firstDark, secondDark);
                return;
            }
            case 4: {
                ExportResult resultList = (ExportResult) this.first;
                AtomicBoolean hasErrorFlag = (AtomicBoolean) this.second;
                AtomicReference firstErrorRef = (AtomicReference) this.third;
                AtomicInteger remaining = (AtomicInteger) this.fourth;
                ExportResult k3bUtils = (ExportResult) this.fifth;
                // A failed result sets the shared error flag. Its failure is read under the
                // result's own lock and offered as the group's first error.
                if (!resultList.isSuccessful()) {
                    hasErrorFlag.set(true);
                    Throwable error = null;
                    synchronized (resultList.lock) {
                        error = resultList.failure;
                    }
                    if (error != null) {
                        // compareAndSet(null, error) keeps only the first recorded error. The loop
                        // stops once this thread stores its error or another thread has already
                        // stored one.
                        while (!firstErrorRef.compareAndSet(null, error) && firstErrorRef.get() == null) {
                        }
                    }
                }
                // Only the call that brings the counter to zero finishes k3bUtils. For example,
                // with remaining at 3, the third completion fails it with the first stored error
                // if any result failed, or else completes it.
                if (remaining.decrementAndGet() == 0) {
                    if (hasErrorFlag.get()) {
                        k3bUtils.fail((Throwable) firstErrorRef.get());
                        return;
                    } else {
                        k3bUtils.complete();
                        return;
                    }
                }
                return;
            }
            default: {
                TaskHolder holder = (TaskHolder) this.first;
                AsyncJob taskExecutor = (AsyncJob) this.second;
                AtomicBoolean doneFlag = (AtomicBoolean) this.third;
                JobCallback callback = (JobCallback) this.fourth;
                AtomicBoolean failedFlag = (AtomicBoolean) this.fifth;
                // The listener is registered on the future returned by run() and uses
                // f0_2.INSTANCE as its executor.
                taskExecutor.run().addListener(new JobListener(holder, doneFlag, callback, failedFlag), f0_2.INSTANCE);
                return;
            }
        }
    }

    /**
     * General constructor; the arguments fill first through fifth in order, and kind selects which
     * run() case reads them.
     */
    public ApiTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds a kind-0 request task, storing the token in third and the body in fourth to match the
     * slots case 0 reads.
     */
    public ApiTask(String method, String path, JSONObject body, String token, ResponseCallback callback) {
        this.kind = 0;
        this.first = method;
        this.second = path;
        this.fourth = body;
        this.third = token;
        this.fifth = callback;
    }
}
