/*
 * The home screens' login callback under the name the Sports and BlackPanther callbacks use.
 */
package app.listeners;

public interface LoginCallback extends app.callback.LoginCallback {
}
