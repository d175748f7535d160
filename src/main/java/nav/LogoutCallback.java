/*
 * The logout callback (onLogout) under the name the home callbacks implement.
 */
package nav;

public interface LogoutCallback extends app.nav.LogoutListener {
}
