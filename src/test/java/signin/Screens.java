/*
 * What the sign-in tests share: letting background work run for a while, the screen a click
 * started and the text of a view inside a list row.
 */
package signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    /** Waits for the activity to start another screen and returns its intent. */
    static Intent next(Activity activity) {
        Steps.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
