/*
 * What the parental PIN gate (DialogHelper.showChildCountDialog) runs once the PIN is accepted,
 * or at once when no PIN is set: the locked category or item is opened.
 */
package app.nav;

public interface ChannelSelectionCallback {
    void onEmpty();
}
