/*
 * The buttons of the device pairing screen, by index: 0 confirms the pairing code, 1 opens the
 * users list, 2 the OpenVPN screen.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.UsersListActivity;

/**
 * Each instance is bound to one button; the index passed at construction chooses its action.
 */
public final class PairButtonListener implements View.OnClickListener {

    public final SignInDeviceActivity activity;
    public final int index;

    public PairButtonListener(SignInDeviceActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 are checked; any other index, not just 2, opens the OpenVPN screen.
        switch (index) {
            case 0 -> activity.confirmLogin();
            case 1 -> {
                Intent intent = new Intent(activity, UsersListActivity.class);
                // CLEAR_TOP removes any screens above an existing users list, and finish then
                // drops the pairing screen, so Back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
            // The "from" extra is empty rather than "app", and this screen is not finished, so it
            // stays below the OpenVPN screen.
            default -> activity.startActivity(new Intent(activity, OpenVPNActivity.class).putExtra("from", ""));
        }
    }
}
