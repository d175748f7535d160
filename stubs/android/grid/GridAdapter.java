/*
 * Stand-in for the adapter of an unknown grid library (MultiTaskRunnable2 kind 21): viewCache
 * keeps the items' views by position.
 */
package grid;

import java.util.HashMap;
import java.util.Map;

public class GridAdapter {
    public final ViewCache viewCache = new ViewCache();

    /** The cached item views by position. */
    public static class ViewCache {
        public final Map<Integer, ItemView> entries = new HashMap<>();
    }
}
