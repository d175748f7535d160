/*
 * media3's ListenerSet.IterationFinishedEvent under its short name: e is invoke.
 */
package z1;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

public interface o_2 extends ListenerSet.IterationFinishedEvent<Object> {
    void e(Object listener, FlagSet eventFlags);

    @Override
    default void invoke(Object listener, FlagSet eventFlags) {
        e(listener, eventFlags);
    }
}
