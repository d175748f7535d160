/*
 * media3's ListenerSet.Event under a readable name.
 */
package mediautil;

import androidx.media3.common.util.ListenerSet;

public interface ListenerEvent extends ListenerSet.Event<Object> {
}
