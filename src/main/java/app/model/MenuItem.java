/*
 * One row of a home screen menu: its title and icon.
 */
package app.model;

public class MenuItem {

    public String title;
    public int iconRes;

    public MenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
