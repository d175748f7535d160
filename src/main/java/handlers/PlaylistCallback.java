/*
 * The users list's callback for the backend. As a ResultListener it receives the device session
 * check: the account panel shows the device record, and a valid session (codes 1 and 2) fetches the
 * device's saved playlists. As a ResponseCallback it receives that list (GET /playlist), which
 * TaskRunnable 2 imports into the local users on the main thread.
 */
package handlers;

import org.json.JSONArray;

import app.api.ApiResponse;
import app.api.DeviceSession;
import app.api.LoginResult;
import app.api.ResponseCallback;
import app.api.ResultListener;
import app.handlers.TaskRunnable;
import lantevik.welmetro.activity.UsersListActivity;

public final class PlaylistCallback implements ResultListener, ResponseCallback {

    public final UsersListActivity activity;

    public PlaylistCallback(UsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LoginResult result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.bindAccountInfo(result.info != null ? result.info : DeviceSession.getInstance(activity).deviceInfo);
        if (result.code == 1 || result.code == 2) {
            activity.fetchPlaylist();
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccessful() && response.message instanceof JSONArray) {
            activity.runOnUiThread(new TaskRunnable(2, activity, response.message));
        }
    }
}
