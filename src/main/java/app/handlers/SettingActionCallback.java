/*
 * The action rows of the settings screen, by kind: 0 opens the OpenVPN screen, 1 asks for the
 * permission to post notifications, 2 opens the parental PIN dialog, 3 checks the app's backend for
 * an update.
 */
package app.handlers;

import android.content.Intent;

import app.api.ActivityActions;
import app.api.UpdateManager;
import app.session.SessionHolder;
import callback.ApiCallback;
import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.SettingActivity;

public final class SettingActionCallback implements Runnable {

    public final SettingActivity activity;
    public final int kind;

    public SettingActionCallback(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                Intent intent = new Intent(activity, OpenVPNActivity.class);
                intent.putExtra("from", "app");
                activity.startActivity(intent);
            }
            case 1 -> ua.e_2.a().requestPermission(true, new ua.a_2());
            case 2 -> new SessionHolder(activity, 22);
            default -> UpdateManager.requestAsync("GET", "/app_info", null, null, new ApiCallback(new ActivityActions(activity), 3));
        }
    }
}
