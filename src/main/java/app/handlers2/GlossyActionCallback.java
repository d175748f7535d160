/*
 * Runs the follow-up for confirm dialogs on the activity. onAction reruns one of the three data
 * loaders, chosen by the code. onLogout clears the user's data when someone is logged in, then
 * moves to the user list and closes this activity.
 */
package app.handlers2;

import android.content.Intent;
import android.widget.Toast;

import com.homeplayer.pro.R;

import nav.ActionCallback;
import nav.LogoutCallback;
import nav.ReloadCallback;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class GlossyActionCallback implements ActionCallback, LogoutCallback, ReloadCallback {
    private final int action;
    private final GlossyActivity activity;

    public GlossyActionCallback(GlossyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Codes 0, 2 and 6 reload live data; 3 and 5 reload movies; 4 and every unmatched code,
        // such as 1 or 7, reload series.
        switch (action) {
            case 0: {
                int i = GlossyActivity.initFlag;
                activity.loadLiveData();
                return;
            }
            case 2: {
                int i = GlossyActivity.initFlag;
                activity.loadLiveData();
                return;
            }
            case 3: {
                int i = GlossyActivity.initFlag;
                activity.loadMovieData();
                return;
            }
            case 4: {
                int i = GlossyActivity.initFlag;
                activity.loadSeriesData();
                return;
            }
            case 5: {
                int i = GlossyActivity.initFlag;
                activity.loadMovieData();
                return;
            }
            case 6: {
                int i = GlossyActivity.initFlag;
                activity.loadLiveData();
                return;
            }
            default: {
                int i = GlossyActivity.initFlag;
                activity.loadSeriesData();
            }
        }
    }

    @Override
    public void onLogout() {
        int i = GlossyActivity.initFlag;
        GlossyActivity activity = this.activity;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // When logged in, user data is cleared, the session is logged out, and the new screen
        // starts a fresh task that clears the back stack, with "from" set to "". When not logged
        // in, "from" is "app" and the stack is kept.
        if (activity.spHelper.isLogged()) {
            new AppHelper(activity).clearAll();
            activity.spHelper.logout();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // Finishes in both branches, so this home screen is not left behind the user list.
        activity.finish();
    }
}
