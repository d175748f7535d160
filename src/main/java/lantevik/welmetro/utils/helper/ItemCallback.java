/*
 * Receives the entries of a stored list one at a time, as AppHelper's scans read them.
 */
package lantevik.welmetro.utils.helper;

public interface ItemCallback {
    void onItem(StreamItem item);
}
