/*
 * Moves focus to a view once the current work on its thread is done (kind 0).
 */
package app.nav;

import android.view.View;

public final class FocusRequest implements Runnable {

    public final View view;
    public final int kind;

    public FocusRequest(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
