/*
 * The header icons of the single stream screen, by index: 0 settings, 1 notifications,
 * 2 downloads, 3 adds a stream address.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.SettingActivity;
import lantevik.welmetro.activity.SingleStreamActivity;

public final class SingleStreamClickListener implements View.OnClickListener {

    public final SingleStreamActivity activity;
    /**
     * The index is fixed at construction and maps to the header icon this listener serves.
     */
    public final int index;

    public SingleStreamClickListener(SingleStreamActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only the target class differs between cases, so the switch picks a class and a single
        // Intent is built; any index other than 0 to 2 opens the add-address screen.
        Class<?> screen = switch (index) {
            case 0 -> SettingActivity.class;
            case 1 -> NotificationsActivity.class;
            case 2 -> DownloadActivity.class;
            default -> AddSingleURLActivity.class;
        };
        // No extras are sent, and the single stream screen stays open beneath the new one.
        activity.startActivity(new Intent(activity, screen));
    }
}
