/*
 * Dispatches clicks on the users list screen by mode: 0 goes back (navigateBack), 1 refreshes the
 * account, and any other mode opens settings.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.homeplayer.pro.R;

import app.api.ConnectivityChecker;
import app.api.DeviceSession;

import lantevik.welmetro.activity.SettingActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class UsersListClickListener implements View.OnClickListener {

    public final int mode;
    public final UsersListActivity activity;

    public UsersListClickListener(UsersListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> activity.navigateBack();
            case 1 -> {
                Toast.makeText(activity, activity.getString(R.string.gg_account_refreshing), Toast.LENGTH_SHORT).show();
                // Refresh task, playlist fetch, account binding and connectivity check are all
                // started in this order from the one click. Binding reads whatever device info the
                // session holds when the click runs.
                new handlers.UsersLoader(activity).execute();
                activity.fetchPlaylist();
                activity.bindAccountInfo(DeviceSession.getInstance(activity).deviceInfo);
                ConnectivityChecker.check(activity, new handlers.PlaylistCallback(activity));
            }
            default -> activity.startActivity(new Intent(activity, SettingActivity.class));
        }
    }
}
