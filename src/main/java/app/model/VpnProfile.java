/*
 * One saved OpenVPN profile: config is the .ovpn source (its URL or text), source tells where it
 * came from. The profile store keeps the list as JSON.
 */
package app.model;

public class VpnProfile {

    public String id;
    public String name;
    public String username;
    public String password;
    public String config;
    public String source;

    public VpnProfile(String id, String name, String username, String password, String config, String source) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.config = config;
        this.source = source;
    }
}
