/*
 * Click handler for the two player radio buttons. It changes only the fragment's in-memory
 * isSelected flag: action 0 sets it true, and every other action sets it false. It writes no
 * preference itself.
 */
package app.settings;

import android.view.View;

/** @noinspection unused*/
public final class PlayerRadioListener implements View.OnClickListener {
    public final int action;
    public final PlayerSettingFragment fragment;

    public PlayerRadioListener(final PlayerSettingFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                this.fragment.isSelected = true;
                break;
            }
            default: {
                this.fragment.isSelected = false;
                break;
            }
        }
    }
}
