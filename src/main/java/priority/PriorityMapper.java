/*
 * Google datatransport's PriorityMapping: toValue is toInt, the number stored for a priority.
 */
package priority;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import encoding.EventPriority;

public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static int toValue(EventPriority priority) {
        return PriorityMapping.toInt(priority.priority);
    }
}
