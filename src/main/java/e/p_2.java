/*
 * androidx.activity's EdgeToEdge under its shrunk name; a is enable.
 */
package e;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class p_2 {

    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
