/*
 * Handles a back press for SportsActivity, VUIActivity or VibeUIActivity by showing the exit
 * dialog, with type picking the class the stored activity is cast to.
 */
package app.handlers2;

import androidx.nemosofts.b_2;

import app.nav.DialogHelper;

import lantevik.welmetro.activity.ui.SportsActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import lantevik.welmetro.activity.ui.VibeUIActivity;

public final class BackPressCallback extends e.e0_2 {
    // Selects which activity type the stored activity is
    public final int type;
    public final b_2 activity;

    public BackPressCallback(b_2 baseActivity, int i) {
        // Passes true to the superclass constructor before the fields are set.
        super(true);
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void a() {
        // Type 0 casts to SportsActivity and type 1 to VUIActivity. Any other type casts to
        // VibeUIActivity, so a type that does not match the activity throws ClassCastException.
        switch (this.type) {
            case 0:
                DialogHelper.showExitDialog((SportsActivity) this.activity);
                return;
            case 1:
                DialogHelper.showExitDialog((VUIActivity) this.activity);
                return;
            default:
                DialogHelper.showExitDialog((VibeUIActivity) this.activity);
                return;
        }
    }
}
