/*
 * Run when the device's playlists from the backend added new users to the list (TaskRunnable 2):
 * the users list says so.
 */
package app.handlers;

import androidx.nemosofts.material.Toasty;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.UsersListActivity;

public final class UsersChangedTask {
    public final UsersListActivity activity;

    public UsersChangedTask(UsersListActivity activity) {
        this.activity = activity;
    }

    public void launch() {
        if (!activity.isFinishing()) {
            Toasty.makeText(activity, activity.getString(R.string.added_success), 1);
        }
    }
}
