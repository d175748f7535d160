/*
 * Run once a browse screen's categories are in place: the screen selects again the category it
 * had, or a default one when that is gone.
 */
package app.nav;

public interface ChannelPlaybackCallback {
    void restoreSelectedCategory();
}
