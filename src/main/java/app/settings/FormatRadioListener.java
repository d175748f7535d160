/*
 * Records which of three live formats was picked in the owning fragment's liveFormat field; keys 0
 * and 1 map to themselves and any other key to 2, and nothing is persisted here.
 */
package app.settings;

import android.view.View;

public final class FormatRadioListener implements View.OnClickListener {
    public final int key;

    public final FormatSettingsFragment owner;
    public FormatRadioListener(FormatSettingsFragment owner, int key) {
        this.key = key;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        switch (this.key) {
            case 0:
                owner.liveFormat = 0;
                break;
            case 1:
                owner.liveFormat = 1;
                break;
            default:
                owner.liveFormat = 2;
                break;
        }
    }
}
