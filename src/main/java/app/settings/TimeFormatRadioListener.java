/*
 * Click handler for the time-format radio buttons. Its mapping is the reverse of
 * PlayerRadioListener: action 0 (rd_1) sets the fragment's isSelected to false, and every other
 * action sets it true. It changes only the in-memory flag.
 */
package app.settings;

import android.view.View;

/** @noinspection unused*/
public final class TimeFormatRadioListener implements View.OnClickListener {
    public final int action;
    public final TimeFormatSettingFragment fragment;

    public TimeFormatRadioListener(final TimeFormatSettingFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                this.fragment.isSelected = false;
                break;
            }
            default: {
                this.fragment.isSelected = true;
                break;
            }
        }
    }
}
