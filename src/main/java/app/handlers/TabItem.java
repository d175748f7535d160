/*
 * One row of the settings screen: its key, title, optional subtitle and icon, and either a factory
 * for the panel it shows or an action that runs instead. view is the row's view once it is
 * inflated.
 */
package app.handlers;

import android.view.View;

public class TabItem {

    public final String key;
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final TabFragmentFactory factory;
    public final Runnable action;
    public View view;

    public TabItem(String key, String title, String subtitle, int iconRes, TabFragmentFactory factory, Runnable action) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.factory = factory;
        this.action = action;
    }
}
