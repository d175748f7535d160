/*
 * Counts scanned entries per category id into a map. type limits the count to entries of that
 * StreamItem type; 0 counts every entry.
 */
package lantevik.welmetro.utils.helper;

import java.util.Map;

public final class MapCollector implements ItemCallback {

    public final Map<String, Integer> counts;
    public final int type;

    public MapCollector(Map<String, Integer> counts, int type) {
        this.counts = counts;
        this.type = type;
    }

    @Override
    public void onItem(StreamItem item) {
        if (type == 0 || item.type == type) {
            counts.merge(item.categoryId, 1, Integer::sum);
        }
    }
}
