/*
 * Maps a click in MultipleScreenActivity to one call: action 0 toggles panel 4, actions 1 to 4
 * open the setting with the same number, 5 and 6 toggle panels 1 and 2, and any other action
 * toggles panel 3.
 */
package app.handlers;

import android.view.View;

import lantevik.welmetro.activity.MultipleScreenActivity;

public final class MultipleScreenClickListener implements View.OnClickListener {
    public final MultipleScreenActivity activity;
    public final int action;

    public MultipleScreenClickListener(MultipleScreenActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.togglePanel(4);
                break;
            case 1:
                activity.openSetting(1);
                break;
            case 2:
                activity.openSetting(2);
                break;
            case 3:
                activity.openSetting(3);
                break;
            case 4:
                activity.openSetting(4);
                break;
            case 5:
                activity.togglePanel(1);
                break;
            case 6:
                activity.togglePanel(2);
                break;
            // Action 7 and any higher or negative value land here.
            default:
                activity.togglePanel(3);
                break;
        }
    }
}
