/*
 * media3's Clock under its short name.
 */
package z1;

import androidx.media3.common.util.Clock;

public interface e_2 extends Clock {
}
