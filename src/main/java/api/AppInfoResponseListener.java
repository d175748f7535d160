/*
 * The launcher's receiver of the update check, app.api.StreamPipeline as an UpdateCheckListener:
 * it hands the update details to LauncherUpdateCheck on the main thread, which races the timeout
 * for the shared flag.
 */
package api;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.StreamPipeline;
import handlers.LauncherNavigationRunnable;
import lantevik.welmetro.activity.LauncherActivity;

public class AppInfoResponseListener extends StreamPipeline {
    public final LauncherActivity activity;

    public AppInfoResponseListener(LauncherActivity activity, AtomicBoolean finished, Handler handler,
                                   TimeoutRunnable timeout, LauncherNavigationRunnable next) {
        super(activity, finished, handler, timeout, next);
        this.activity = activity;
    }
}
