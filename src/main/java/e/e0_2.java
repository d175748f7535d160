/*
 * androidx.activity's OnBackPressedCallback under its shrunk name; a() is handleOnBackPressed().
 */
package e;

import androidx.activity.OnBackPressedCallback;

public abstract class e0_2 extends OnBackPressedCallback {

    public e0_2(boolean enabled) {
        super(enabled);
    }

    public abstract void a();

    @Override
    public final void handleOnBackPressed() {
        a();
    }
}
