/*
 * What DialogHelper.showReloadDialog runs when the reload is confirmed (through
 * ReloadClickListener): the home screen loads that section again.
 */
package app.nav;

public interface FilterViewHolder {
    void onReload();
}
