/*
 * The data sync's name for app.config.AppHelper, whose downloadFile fetches a player_api action into
 * a file.
 */
package network;

public abstract class ApiDownloader extends app.config.AppHelper {
}
