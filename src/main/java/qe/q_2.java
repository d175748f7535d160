/*
 * androidx.core's InputContentInfoCompat under its shrunk name; t is its implementation.
 */
package qe;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class q_2 {

    public final v0.g_2 t;

    public q_2(InputContentInfoCompat info) {
        t = new v0.g_2(info);
    }
}
