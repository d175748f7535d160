/*
 * One row of the clear-data list: its title, which also tells which data the row clears, and its
 * icon.
 */
package app.models;

public class SettingItem {

    public String title;
    public int icon;

    public SettingItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
