/*
 * The choice of the screen-layout dialog on the multi-screen settings page (kind 6): the picked
 * layout, 1 to 5, is stored as screen_data and the page's preview follows it.
 */
package callbacks;

import android.content.SharedPreferences;

import app.nav.ScreenCallback;
import app.settings.MultiScreenFragment;

public final class ActionCallback implements ScreenCallback {

    public final MultiScreenFragment fragment;
    public final int kind;

    public ActionCallback(MultiScreenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScreenSelected(int index) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) fragment.prefs.third;
        editor.putInt("screen_data", index + 1);
        editor.apply();
        if (fragment.isViewReady()) {
            fragment.updateScreenImage();
        }
    }

    @Override
    public void onDismissed() {
    }
}
