/*
 * Delivers an update-check result to the launcher while racing a timeout task that shares the same
 * done flag and handler. Whichever side claims the flag first decides what happens next.
 */
package app.api;

import android.app.Activity;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.welmetro.activity.LauncherActivity;

import app.handlers.LauncherTask;

public final class LauncherUpdateCheck implements Runnable {
    public final AtomicBoolean done;
    public final Handler handler;
    public final MultiTaskRunnable2 timeoutTask;
    public final  LauncherActivity launcher;
    public final UpdateInfo updateInfo;
    public final LauncherTask continuation;

    public LauncherUpdateCheck(AtomicBoolean atomicBoolean, Handler handler, MultiTaskRunnable2 timeoutRunnable, LauncherActivity launcherActivity, UpdateInfo info, LauncherTask task) {
        done = atomicBoolean;
        this.handler = handler;
        timeoutTask = timeoutRunnable;
        launcher = launcherActivity;
        updateInfo = info;
        continuation = task;
    }

    @Override
    public final void run() {
        // Only the first caller to change done from false to true goes on, so a result arriving
        // after the timeout does nothing; the pending timeout is then removed from the handler.
        if (done.compareAndSet(false, true)) {
            handler.removeCallbacks(timeoutTask);
            Activity activity = launcher;
            if (!activity.isFinishing()) {
                UpdateInfo updateInfo = this.updateInfo;
                LauncherTask task = continuation;
                // This is the same availability test as opcode 0 of DispatchRunnable. When the
                // dialog is shown it is given the continuation instead of running it here;
                // otherwise startup continues at once. A finishing launcher gets neither.
                if (updateInfo != null && updateInfo.updateStatus && updateInfo.versionCode > 13 && !updateInfo.apkUrl.isEmpty()) {
                    UpdateManager.showUpdateDialog(activity, updateInfo, task);
                    return;
                }
                task.run();
                return;
            }
        }
    }
}
