/*
 * Opens the item at a position of a list (a channel, a series, a category, an episode) once the
 * screen may go on; AdsHelper calls it after its ad gate.
 */
package app.events;

public interface ItemEventCallback {
    void onItemClick(int position);
}
