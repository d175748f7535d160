/*
 * Selects a channel on the EPG screen when its row gains focus; losing focus does nothing. The
 * owning EpgTimelineAdapter's owner.activity must be an EPGOneActivity, and selectChannel receives
 * the row's fixed position with false.
 */
package app.ui;

import android.view.View;

import lantevik.welmetro.activity.EPGOneActivity;

public final class EpgFocusListener implements View.OnFocusChangeListener {

    public final EpgTimelineAdapter owner;
    public final int position;

    public EpgFocusListener(EpgTimelineAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            EPGOneActivity activity = (EPGOneActivity) owner.owner.activity;
            int i = EPGOneActivity.currentState;
            activity.selectChannel(position, false);
        }
    }
}
