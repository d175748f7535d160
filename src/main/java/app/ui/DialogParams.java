/*
 * appcompat's AlertController.AlertParams under the name the update dialog fills: the themed
 * context, title, message and whether the dialog can be cancelled.
 */
package app.ui;

import android.content.Context;

public final class DialogParams {

    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;

    public DialogParams(Context context) {
        this.context = context;
    }
}
