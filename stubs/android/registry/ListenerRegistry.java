/*
 * Stand-in for a library's listener registry that R8 merged into SessionHolder's kind-1 role (which
 * library is not known): the listeners registered per key.
 */
package registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ListenerRegistry {
    public final Map<String, Set<events.ChangeListener>> listeners = new HashMap<>();
}
