/*
 * Receives the LoginResult that login callbacks send through ConnectivityChecker.
 */
package app.api;

public interface ResultListener
{
    void onResult(LoginResult result);
}
