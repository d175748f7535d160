/*
 * What DialogHelper.showLogoutDialog runs when the logout is confirmed: the dialog wraps it in
 * ActionRunnable kind 20, whose perform is this logout.
 */
package app.nav;

public interface LogoutCallback extends PendingNavigation {
    void logout();

    @Override
    default void perform() {
        logout();
    }
}
