/*
 * Reports a launcher failure in one of two ways. It either moves to ExpiredActivity with the title
 * and message as extras and finishes the launcher, or it shows a dialog with an exit button, plus
 * a retry button for the no-internet title, together with a toast of the message.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ExpiredActivity;
import lantevik.welmetro.activity.LauncherActivity;

public final class LauncherMessageRunnable implements Runnable {
    public final int action; // 0 = open the expired screen, other = show the error dialog
    public final LauncherActivity activity;
    public final String title;
    public final String message;

    public LauncherMessageRunnable(LauncherActivity activity, String title, String message, int action) {
        this.action = action;
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, ExpiredActivity.class);
                // CLEAR_TOP with SINGLE_TOP delivers the intent to an ExpiredActivity already on
                // top instead of creating another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("gg_status", title);
                // An empty message is left out, so the extra is absent rather than blank.
                if (!message.isEmpty()) intent.putExtra("gg_message", message);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                j.i_2 adb = new j.i_2(activity, R.style.ThemeDialog)
                        .setTitle(title);
                adb.a.f = message;
                adb.a.k = false;
                // g/h hold the exit button, i/j the retry button
                adb.a.g = activity.getString(R.string.exit);
                adb.a.h = new LauncherDialogClickListener(activity, 0);
                // Retry is offered only when the title is exactly the not-connected string; every
                // other error can only exit.
                if (title.equals(activity.getString(R.string.err_internet_not_connected))) {
                    adb.a.i = activity.getString(R.string.retry);
                    adb.a.j = new LauncherDialogClickListener(activity, 1);
                }
                adb.create().show();
                // The toast repeats the message while the dialog is on screen.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
