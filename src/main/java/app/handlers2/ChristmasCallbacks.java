/*
 * Provides the dialog callbacks for ChristmasActivity: one object serves confirm, retry and logout
 * listeners, and its action number decides which catalogue onAction reloads. onLogout does not
 * read action. It ends the session if one is active and always replaces the current screen with
 * the users list.
 */
package app.handlers2;

import android.content.Intent;
import android.widget.Toast;

import com.homeplayer.pro.R;

import nav.ConfirmListener;
import nav.LogoutListener;
import nav.RetryListener;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.ChristmasActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class ChristmasCallbacks implements ConfirmListener, RetryListener, LogoutListener {
    public final int action;
    public final ChristmasActivity activity;

    public ChristmasCallbacks(ChristmasActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Actions 1, 6 and every unlisted value (0 included) reload live TV; 2 and 3 reload
        // series; 4 and 5 reload movies.
        switch (this.action) {
            case 1:
                ChristmasActivity activity = this.activity;
                int i = ChristmasActivity.REQUEST_CODE;
                activity.loadLiveTv();
                return;
            case 2:
                ChristmasActivity activity2 = this.activity;
                int i2 = ChristmasActivity.REQUEST_CODE;
                activity2.loadSeries();
                return;
            case 3:
                ChristmasActivity activity3 = this.activity;
                int i3 = ChristmasActivity.REQUEST_CODE;
                activity3.loadSeries();
                return;
            case 4:
                ChristmasActivity activity4 = this.activity;
                int i4 = ChristmasActivity.REQUEST_CODE;
                activity4.loadMovies();
                return;
            case 5:
                ChristmasActivity activity5 = this.activity;
                int i5 = ChristmasActivity.REQUEST_CODE;
                activity5.loadMovies();
                return;
            case 6:
                ChristmasActivity activity6 = this.activity;
                int i6 = ChristmasActivity.REQUEST_CODE;
                activity6.loadLiveTv();
                return;
            default:
                ChristmasActivity activity7 = this.activity;
                int i7 = ChristmasActivity.REQUEST_CODE;
                activity7.loadLiveTv();
                return;
        }
    }

    @Override
    public void onLogout() {
        ChristmasActivity activity = this.activity;
        int i = ChristmasActivity.REQUEST_CODE;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // Only a logged-in user has stored data cleared and the session ended; otherwise the users
        // list opens with from=app and nothing is wiped.
        if (activity.preferenceHelper.isLoggedIn()) {
            new AppHelper(activity).clearAll();
            activity.preferenceHelper.logout();
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            // An empty from value goes with the cleared task, while from=app in the other branch
            // marks a normal visit.
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // Finishing after startActivity removes this home screen in both branches, so back does
        // not return to it.
        activity.finish();
    }
}
