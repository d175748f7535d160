/*
 * androidx.core's WindowInsetsCompat under its shrunk name. a stands for its implementation, and
 * a.h(typeMask) is getInsets(typeMask) handed back as m0.c_2.
 */
package t0;

import androidx.core.view.WindowInsetsCompat;

public class w1_2 extends WindowInsetsCompat {

    public final w1_2 a = this;

    public w1_2(WindowInsetsCompat insets) {
        super(insets);
    }

    public final m0.c_2 h(int typeMask) {
        return new m0.c_2(getInsets(typeMask));
    }
}
