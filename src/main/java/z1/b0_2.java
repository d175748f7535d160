/*
 * media3's SystemClock under its short name.
 */
package z1;

import androidx.media3.common.util.SystemClock;

public class b0_2 extends SystemClock implements e_2 {
}
