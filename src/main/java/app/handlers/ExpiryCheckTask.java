/*
 * Listens to the backend's push channel (ConfigManager) while the users list is started (kind 1):
 * when the backend sends this device's state again or confirms a login, the device session is
 * checked once more, so the account panel shows the current status and expiry.
 */
package app.handlers;

import org.json.JSONObject;

import app.api.ApiListener;
import app.api.ConnectivityChecker;
import handlers.PlaylistCallback;
import lantevik.welmetro.activity.UsersListActivity;

public final class ExpiryCheckTask implements ApiListener {

    public final UsersListActivity activity;
    public final int kind;

    public ExpiryCheckTask(UsersListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess(JSONObject response) {
        check();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onComplete() {
        check();
    }

    private void check() {
        if (!activity.isFinishing()) {
            ConnectivityChecker.check(activity, new PlaylistCallback(activity));
        }
    }
}
