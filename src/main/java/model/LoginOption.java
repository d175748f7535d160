/*
 * One row of the login-method list: its title and icon.
 */
package model;

public class LoginOption {

    public String title;
    public int icon;

    public LoginOption(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
