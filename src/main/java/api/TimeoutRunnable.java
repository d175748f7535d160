/*
 * The launcher's timeout for the update check, app.api.MultiTaskRunnable2 kind 0: the first of it
 * and the answer to claim the shared flag goes on with the next step.
 */
package api;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.MultiTaskRunnable2;
import handlers.LauncherNavigationRunnable;
import lantevik.welmetro.activity.LauncherActivity;

public class TimeoutRunnable extends MultiTaskRunnable2 {
    public TimeoutRunnable(AtomicBoolean finished, LauncherActivity activity, LauncherNavigationRunnable next, int kind) {
        super(finished, activity, next, kind);
    }
}
