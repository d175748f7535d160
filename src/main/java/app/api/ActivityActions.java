/*
 * Gives an Activity two behaviours. Update-check results are posted to its UI thread as an
 * opcode-0 DispatchRunnable. Logout always opens UsersListActivity and then finishes the current
 * Activity.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.utils.helper.AppHelper;

import app.nav.LogoutCallback;
import app.session.SessionHolder;

public final class ActivityActions implements UpdateCheckCallback, LogoutCallback {

    public final Activity activity;

    public ActivityActions(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateChecked(UpdateInfo update) {
        // The result may arrive off the main thread, while the toast or dialog shown for opcode 0
        // must run on the UI thread.
        activity.runOnUiThread(new DispatchRunnable(0, activity, update));
    }

    @Override
    public void logout() {
        Intent intent = new Intent(activity, UsersListActivity.class);
        SessionHolder session = new SessionHolder(activity, 5);
        // When logged in, user data and the session are cleared and the task stack is replaced,
        // with "from" set to "". Otherwise only "from" = "app" is set, and the current task is
        // kept.
        if (session.isLoggedIn()) {
            new AppHelper(activity).clearAll();
            session.clearSession();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
