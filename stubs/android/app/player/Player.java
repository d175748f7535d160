/*
 * Stand-in for the unknown object that app.registry.AppRegistry creates once as a shared default;
 * nothing of it is called.
 */
package app.player;

public class Player {
}
