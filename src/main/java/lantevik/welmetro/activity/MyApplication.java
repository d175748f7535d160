/*
 * The application. onCreate runs the start-up work of AppInitRunnable on a worker thread: first
 * the database (kind 0, guarded by initStarted and recorded in initDone), then analytics, push,
 * ads and the device session (kind 1). It keeps the activity in front, and each time the app
 * comes back to the foreground past the launcher it checks the device session with the backend
 * again (CallbackAdapter's application branch): an expired or blocked answer leads to
 * ExpiredActivity through a notice on the current screen, a valid one closes that screen again.
 */
package lantevik.welmetro.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.homeplayer.pro.R;

import java.util.concurrent.atomic.AtomicBoolean;

import api.SessionValidator;
import app.api.MultiActionClickListener;
import app.api.MultiCallback;
import app.api.PlaylistUtils;
import app.handlers.AppInitRunnable;
import app.player.CallbackAdapter;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public final AtomicBoolean initDone = new AtomicBoolean(false);
    /** The resumed activity, or null while none is. */
    public Activity currentActivity;
    private int startedActivities;
    /** Set once every screen of the app was stopped, so the next start is a return. */
    private boolean inBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        new Thread(() -> {
            if (initStarted.compareAndSet(false, true)) {
                new AppInitRunnable(this, 0).run();
            }
            new AppInitRunnable(this, 1).run();
        }, "app-init").start();
    }

    /**
     * Opens the expired screen with the backend's status ("TRIAL_EXPIRED" or "BLOCKED") and
     * message, in a task of its own, so no screen of the app stays behind it.
     */
    public static void openExpiredScreen(Activity activity, String status, String message) {
        Intent intent = new Intent(activity, ExpiredActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("gg_status", status);
        if (message != null && !message.isEmpty()) intent.putExtra("gg_message", message);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The session check found the device expired or blocked: the screen in front shows the
     * message, and its only button leads to the expired screen.
     */
    public void handleExpired(String status, String message) {
        Activity activity = currentActivity;
        if (activity == null || activity.isFinishing() || activity instanceof ExpiredActivity) return;
        PlaylistUtils.dismissDialog();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(
                "BLOCKED".equals(status) ? R.string.gg_account_status_blocked : R.string.gg_account_status_trial_expired);
        ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText(message);
        dialog.findViewById(R.id.tv_dialog_no).setVisibility(View.GONE);
        TextView button = dialog.findViewById(R.id.tv_dialog_yes);
        button.setText(R.string.ok);
        button.setOnClickListener(new MultiActionClickListener(new MultiCallback(this, activity, status, message), 0));
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        button.requestFocus();
        PlaylistUtils.activeDialog = dialog;
    }

    /** The session check found the device valid again: the expired screen gives way to the launcher. */
    public void exitExpiredScreen() {
        Activity activity = currentActivity;
        if (activity instanceof ExpiredActivity && !activity.isFinishing()) {
            Intent intent = new Intent(activity, LauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Back in the foreground: the launcher checks the session itself; any other screen asks
        // again here.
        if (startedActivities++ == 0 && inBackground && !(activity instanceof LauncherActivity)) {
            SessionValidator.validate(this, new CallbackAdapter(this, 29));
        }
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
