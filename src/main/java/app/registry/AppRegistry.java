/*
 * Holds two shared default instances, created once at class load.
 */
package app.registry;

public final class AppRegistry {

    public static final Crypto defaultAutomation = new Crypto(0);
    public static final app.player.Player defaultPlayer = new app.player.Player();
}
