/*
 * Stand-in for the stream address builder of the maker's helper library (androidx.nemosofts),
 * which can't be had here; own code written from its callers. Builds the addresses of an
 * Xtream-style IPTV server: live streams under <server>/live/<user>/<pass>/<id><ext> and the
 * player_api.php request with the account and the action in its query.
 */
package androidx.nemosofts.utils;

import android.net.Uri;

public final class PlayerAPI {

    private PlayerAPI() {
    }

    /**
     * A live stream from a server base such as "http://host:8080/". XUI panels serve it under
     * live/; other Xtream servers under the short form <server>/<user>/<pass>/<id><ext>.
     */
    public static String getLiveURL(Boolean isXui, String base, String user, String pass, String streamId, String ext) {
        String path = Boolean.FALSE.equals(isXui) ? "" : "live/";
        return withSlash(base) + path + user + "/" + pass + "/" + streamId + ext;
    }

    /**
     * A live stream from a server address ("http://host" or "http://host:8080") and a port, which
     * is added when the address names none.
     */
    public static String getLiveURL(String server, String port, String user, String pass, String streamId, String ext) {
        String base = server;
        if (port != null && !port.isEmpty() && Uri.parse(server).getPort() == -1) {
            base = trimSlash(server) + ":" + port;
        }
        return getLiveURL(Boolean.TRUE, base, user, pass, streamId, ext);
    }

    /** The player_api.php address with the account and the action as query parameters. */
    public static String getData(String apiUrl, String user, String pass, String action) {
        return Uri.parse(apiUrl).buildUpon()
                .appendQueryParameter("username", user)
                .appendQueryParameter("password", pass)
                .appendQueryParameter("action", action)
                .build().toString();
    }

    private static String withSlash(String base) {
        return base.endsWith("/") ? base : base + "/";
    }

    private static String trimSlash(String server) {
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }
}
