/*
 * One saved account or playlist (a row of the users table): key is the local user id, id the id
 * of the same playlist on the app's backend (0 when it has none), type "xui", "stream" or
 * "playlist".
 */
package app.model;

public class PlaylistEntry {

    public String key;
    public String name;
    public String username;
    public String password;
    public String url;
    public String type;
    public int id;

    public PlaylistEntry(String key, String name, String username, String password, String url, String type, int id) {
        this.key = key;
        this.name = name;
        this.username = username;
        this.password = password;
        this.url = url;
        this.type = type;
        this.id = id;
    }
}
