/*
 * Ends the small tilt DialogHelper gives a dialog's icon when it opens: once the icon has turned
 * to 10 degrees, it turns back upright. code tells the dialog and layout apart (3 and 4 download,
 * 5 and 6 delete, 7 and 8 reload; the even one is the touch layout).
 */
package app.nav;

import android.view.View;

public final class AnimationEndAction implements Runnable {
    public final View view;
    public final int code;

    public AnimationEndAction(View view, int code) {
        this.view = view;
        this.code = code;
    }

    @Override
    public void run() {
        view.animate().rotation(0f).setDuration(300);
    }
}
