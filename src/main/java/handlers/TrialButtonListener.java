/*
 * The buttons of the trial account screen, by index: 0 opens the users list; 1 keeps the trial
 * account that the provider granted this device (its name as user name and password, on the app's
 * default provider address) among the saved accounts, and opens the users list to sign in with it.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import api.ApiClient;
import app.model.PlaylistEntry;
import lantevik.welmetro.activity.TrialAccountActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class TrialButtonListener implements View.OnClickListener {

    public final TrialAccountActivity activity;
    public final int index;

    public TrialButtonListener(TrialAccountActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            String name = activity.deviceName;
            activity.storage.addUser(new PlaylistEntry("", name, name, name, ApiClient.fixedUrl("https://default-dns.example"), "xui", 0));
        }
        Intent intent = new Intent(activity, UsersListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
