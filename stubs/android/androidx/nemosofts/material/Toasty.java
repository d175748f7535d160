/*
 * Stand-in for the styled toast of the maker's helper library (androidx.nemosofts), which can't be
 * had here; own code written from its callers. makeText shows the message at once, on a coloured
 * box that tells its kind: 0 error, 1 success, 2 warning, 3 info.
 */
package androidx.nemosofts.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {

    private static final int ERROR = 0;
    private static final int INFO = 3;

    /** Box colours by kind: error, success, warning, info. */
    private static final int[] COLORS = {
            Color.rgb(198, 40, 40), Color.rgb(46, 125, 50), Color.rgb(230, 120, 0), Color.rgb(21, 101, 192)
    };

    private Toasty() {
    }

    /** Shows a short toast of the given kind. */
    public static void makeText(Context context, String message, int type) {
        show(context, message, type, Toast.LENGTH_SHORT);
    }

    /** Shows an error toast, or an info toast when error is false, for the given duration. */
    public static void makeText(Context context, boolean error, String message, int duration) {
        show(context, message, error ? ERROR : INFO, duration);
    }

    /** Click on a dialog's close view: closes the dialog. */
    public static void a(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** Shows the dialog while its activity is still alive. */
    public static void c(Activity activity, Dialog dialog) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    private static void show(Context context, String message, int type, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, message, type, duration));
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = app.getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(COLORS[type >= 0 && type < COLORS.length ? type : INFO]);
        box.setCornerRadius(8 * density);
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setBackground(box);
        int pad = Math.round(12 * density);
        text.setPadding(2 * pad, pad, 2 * pad, pad);
        Toast toast = new Toast(app);
        toast.setView(text);
        toast.setDuration(duration);
        toast.show();
    }
}
