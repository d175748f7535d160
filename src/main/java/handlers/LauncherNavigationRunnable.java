/*
 * The launcher's name for its two steps, app.handlers.LauncherTask: kind 0 checks the connection
 * and the device session, kind 1 opens the screen of the saved login.
 */
package handlers;

import app.handlers.LauncherTask;
import lantevik.welmetro.activity.LauncherActivity;

public class LauncherNavigationRunnable extends LauncherTask {
    public LauncherNavigationRunnable(LauncherActivity activity, int kind) {
        super(activity, kind);
    }
}
