/*
 * Calls setFlag on the owning GeneralSettingFragment when clicked: key 0 passes true and every
 * other key passes false.
 */
package app.settings;

import android.view.View;

public final class BooleanClickListener implements View.OnClickListener {
    public final int key;

    public final GeneralSettingFragment owner;
    public BooleanClickListener(GeneralSettingFragment owner, int key) {
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.key) {
            case 0:
                owner.setFlag(true);
                break;
            default:
                owner.setFlag(false);
                break;
        }
    }
}
