/*
 * What the sign-in tests share: letting background work run for a while and the text of a view
 * inside a list row.
 */
package signin;

import android.view.View;
import android.widget.TextView;

import testsupport.Steps;

final class Screens {

    private Screens() {
    }

    /** Lets background work and the main looper run for the given time. */
    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        Steps.until(() -> System.currentTimeMillis() > end);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
