/*
 * appcompat's AlertDialog.Builder under the name the update dialog uses. params is its AlertParams,
 * which the code fills directly; create() builds the dialog (an AppDialog) from the params, the
 * buttons and the view as the builder does.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Gathers a dialog's title, message and cancel flag in params, plus two buttons and a view, and
 * create() builds a new AppDialog from them with the builder's theme; the AlertDialog.Builder's
 * own create() is not used.
 */
public class DialogBuilder extends AlertDialog.Builder {

    public final DialogParams params;
    /**
     * Kept because create() builds the dialog itself and must pass the same theme.
     */
    private final int themeResId;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private View view;

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        this.themeResId = themeResId;
        this.params = new DialogParams(getContext());
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // The text is looked up in the themed context at once; a second call replaces both text
        // and listener.
        positiveText = params.context.getText(textId);
        positiveListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        negativeText = params.context.getText(textId);
        negativeListener = listener;
        return this;
    }

    @Override
    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context, themeResId);
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        // A button is added only when its text was set; its listener may be null.
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        if (view != null) dialog.setView(view);
        dialog.setCancelable(params.cancelable);
        // Dialog.setCanceledOnTouchOutside(true) also makes a dialog cancelable, so it runs only
        // when params.cancelable is true.
        if (params.cancelable) dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
