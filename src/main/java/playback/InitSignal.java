/*
 * media3's ConditionVariable under a readable name.
 */
package playback;

import androidx.media3.common.util.ConditionVariable;

public class InitSignal extends ConditionVariable {
}
