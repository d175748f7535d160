/*
 * androidx.core's SoftwareKeyboardControllerCompat.Impl30 (the controller from API level 30)
 * under the name CallbackHandler builds: the view whose window shows and hides the keyboard.
 */
package app.viewcompat;

import android.view.View;

public final class ModernViewControl {

    public View view;

    public ModernViewControl(View view, int kind) {
        this.view = view;
    }
}
