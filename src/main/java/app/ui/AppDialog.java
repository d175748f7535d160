/*
 * appcompat's AlertDialog under the name the update dialog uses; controller is its AlertController,
 * whose buttons exist once the dialog has been created.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

public class AppDialog extends dialogcompat.ModalDialog {

    public final DialogButtons controller = new DialogButtons();

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.positiveButton = getButton(BUTTON_POSITIVE);
        controller.negativeButton = getButton(BUTTON_NEGATIVE);
        controller.neutralButton = getButton(BUTTON_NEUTRAL);
    }
}
