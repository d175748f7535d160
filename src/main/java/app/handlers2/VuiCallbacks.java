/*
 * Provides the dialog callbacks for VUIActivity: confirm, retry and logout in one object. The
 * action number from the click and long-click handlers chooses the catalogue that onAction
 * reloads, and onLogout ends the session and opens the users list.
 */
package app.handlers2;

import android.content.Intent;
import android.widget.Toast;

import com.homeplayer.pro.R;

import nav.ConfirmListener;
import nav.LogoutListener;
import nav.RetryListener;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class VuiCallbacks implements RetryListener, ConfirmListener, LogoutListener {
    public final int action;
    public final VUIActivity activity;

    public VuiCallbacks(VUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Actions 0, 6 and every unlisted value (7 from the long press, 1 from logout) reload live
        // TV; 2 and 3 reload series; 4 and 5 reload movies.
        switch (this.action) {
            case 0:
                VUIActivity activity = this.activity;
                int i = VUIActivity.REQUEST_CODE;
                activity.loadLiveTv();
                return;
            case 2:
                VUIActivity activity2 = this.activity;
                int i2 = VUIActivity.REQUEST_CODE;
                activity2.loadSeries();
                return;
            case 3:
                VUIActivity activity3 = this.activity;
                int i3 = VUIActivity.REQUEST_CODE;
                activity3.loadSeries();
                return;
            case 4:
                VUIActivity activity4 = this.activity;
                int i4 = VUIActivity.REQUEST_CODE;
                activity4.loadMovies();
                return;
            case 5:
                VUIActivity activity5 = this.activity;
                int i5 = VUIActivity.REQUEST_CODE;
                activity5.loadMovies();
                return;
            case 6:
                VUIActivity activity6 = this.activity;
                int i6 = VUIActivity.REQUEST_CODE;
                activity6.loadLiveTv();
                return;
            default:
                VUIActivity activity7 = this.activity;
                int i7 = VUIActivity.REQUEST_CODE;
                activity7.loadLiveTv();
                return;
        }
    }

    @Override
    public void onLogout() {
        VUIActivity activity = this.activity;
        int i = VUIActivity.REQUEST_CODE;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // Stored app data is cleared before the preference logout, and the task flags plus an
        // empty from value are set only in this logged-in branch.
        if (activity.preferenceHelper.isLoggedIn()) {
            new AppHelper(activity).clearAll();
            activity.preferenceHelper.logout();
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            // When nobody is logged in nothing is wiped; the list just opens with from=app.
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // The current activity always finishes after the new one starts, so back does not return
        // here.
        activity.finish();
    }
}
