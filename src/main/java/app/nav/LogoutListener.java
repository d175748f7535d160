/*
 * The logout callback as the home screens implement it, with the step named onLogout.
 */
package app.nav;

public interface LogoutListener extends LogoutCallback {
    void onLogout();

    @Override
    default void logout() {
        onLogout();
    }
}
