/*
 * The server_info part of an Xtream player_api.php login answer; isXui tells an XUI panel from a
 * plain Xtream one.
 */
package app.model;

public class ServerInfo {

    public boolean isXui;
    public String url;
    public String port;
    public String httpsPort;
    public String protocol;
}
