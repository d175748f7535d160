/*
 * Loads the saved accounts and playlists (the users table) into the users list in the background.
 * On the way it sends the entries added on this device that the app's backend does not know yet
 * (loadUsersFromDb). The list marks the account that is signed in (the settings' user_id).
 */
package handlers;

import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.config.AsyncTaskBase;
import app.model.PlaylistEntry;
import app.ui.PlaylistAdapter;
import lantevik.welmetro.activity.UsersListActivity;

public final class UsersLoader extends AsyncTaskBase {

    public final UsersListActivity activity;
    public final ArrayList<PlaylistEntry> users = new ArrayList<>();

    public UsersLoader(UsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground() {
        try {
            activity.loadUsersFromDb();
            users.addAll(activity.dbHelper.getPlaylists());
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.users.clear();
        activity.users.addAll(users);
        activity.adapter = new PlaylistAdapter(activity, activity.users, activity.prefs.getUserId(), new CallbackHandler(activity, 19));
        activity.list.setAdapter(activity.adapter);
    }
}
