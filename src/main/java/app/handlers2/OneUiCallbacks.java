/*
 * Provides the callbacks for OneUIActivity: dialog confirm and retry, logout, and an API result
 * listener, with the int action choosing which catalogue onAction reloads. The click and
 * long-click handlers build instances with fixed action numbers and hand them to DialogHelper.
 * onResult takes device data from a LoginResult and passes it to the activity. onLogout clears
 * the session and moves to the users list.
 */
package app.handlers2;

import android.content.Intent;
import android.widget.Toast;

import com.homeplayer.pro.R;

import app.api.ResultListener;
import app.api.LoginResult;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import nav.ConfirmListener;
import nav.LogoutListener;
import nav.RetryListener;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.utils.helper.AppHelper;

public final class OneUiCallbacks implements ResultListener, ConfirmListener, RetryListener, LogoutListener {
    public final int action;
    public final OneUIActivity activity;

    public OneUiCallbacks(OneUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Actions 3 and 5 reload series; 4 and 6 reload movies; 2, 7 and every unlisted value
        // (including 8, used by the reload tile, and 1) reload live TV.
        switch (this.action) {
            case 2:
                OneUIActivity activity3 = this.activity;
                int i4 = OneUIActivity.REQUEST_CODE;
                activity3.loadLiveTv();
                return;
            case 3:
                OneUIActivity activity4 = this.activity;
                int i5 = OneUIActivity.REQUEST_CODE;
                activity4.loadSeries();
                return;
            case 4:
                OneUIActivity activity5 = this.activity;
                int i6 = OneUIActivity.REQUEST_CODE;
                activity5.loadMovies();
                return;
            case 5:
                OneUIActivity activity6 = this.activity;
                int i7 = OneUIActivity.REQUEST_CODE;
                activity6.loadSeries();
                return;
            case 6:
                OneUIActivity activity7 = this.activity;
                int i8 = OneUIActivity.REQUEST_CODE;
                activity7.loadMovies();
                return;
            case 7:
                OneUIActivity activity8 = this.activity;
                int i9 = OneUIActivity.REQUEST_CODE;
                activity8.loadLiveTv();
                return;
            default:
                OneUIActivity activity2 = this.activity;
                int i3 = OneUIActivity.REQUEST_CODE;
                activity2.loadLiveTv();
                return;
        }
    }

    @Override
    public void onResult(LoginResult response) {
        OneUIActivity activity = this.activity;
        int i = OneUIActivity.REQUEST_CODE;
        // A result that arrives while the activity is finishing is dropped, so no views of a
        // closing screen are updated.
        if (activity.isFinishing()) {
            return;
        }
        DeviceInfo info = (DeviceInfo) response.info;
        // With no DeviceInfo in the response, the info cached on the DeviceSession instance is
        // used instead, so both views below still get a value.
        if (info == null) {
            info = DeviceSession.getInstance(activity).deviceInfo;
        }
        // The same info object feeds both the account section and the device display.
        activity.bindAccountInfo(info);
        activity.displayDevice(info);
    }

    @Override
    public void onLogout() {
        OneUIActivity activity = this.activity;
        int i = OneUIActivity.REQUEST_CODE;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // Only a logged-in user has data cleared, the session ended and a success toast shown;
        // otherwise the list opens with from=app.
        if (activity.preferenceHelper.isLoggedIn()) {
            new AppHelper(activity).clearAll();
            activity.preferenceHelper.logout();
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // Finishing after startActivity means this screen is never left on the back stack after
        // logout.
        activity.finish();
    }
}
