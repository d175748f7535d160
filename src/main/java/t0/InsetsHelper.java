/*
 * androidx.core's ViewCompat under the name LiveTvActivity uses.
 */
package t0;

import androidx.core.view.ViewCompat;

public class InsetsHelper extends ViewCompat {
}
