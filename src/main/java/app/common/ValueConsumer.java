/*
 * media3's Consumer under a readable name.
 */
package app.common;

import androidx.media3.common.util.Consumer;

public interface ValueConsumer extends Consumer<Object> {
}
