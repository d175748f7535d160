/*
 * media3's Consumer under its short name.
 */
package z1;

import androidx.media3.common.util.Consumer;

public interface i_2 extends Consumer<Object> {
}
