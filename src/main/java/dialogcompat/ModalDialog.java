/*
 * appcompat's AlertDialog under the name the install step closes it by.
 */
package dialogcompat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ModalDialog extends AlertDialog {

    public ModalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
