/*
 * Stand-in for the progress dialog of the maker's helper library (androidx.nemosofts), which can't
 * be had here; own code written from its callers. A dialog without a title that shows a spinning
 * progress bar on a rounded box while a screen loads; the caller dismisses it when the work ends.
 */
package androidx.nemosofts.material;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(20 * density);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.rgb(38, 38, 44));
        box.setCornerRadius(12 * density);
        FrameLayout root = new FrameLayout(context);
        root.setBackground(box);
        root.setPadding(pad, pad, pad, pad);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        root.addView(bar, new FrameLayout.LayoutParams(
                Math.round(48 * density), Math.round(48 * density), Gravity.CENTER));
        setContentView(root);
    }
}
