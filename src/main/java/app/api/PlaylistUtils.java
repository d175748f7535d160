/*
 * Static helpers: a single tracked dialog that can be dismissed, parsing of a get.php playlist URL
 * into host and credentials, and registering a playlist with the backend. addPlaylist builds the
 * playback URL from a PlaylistEntry according to its type. It then needs the DeviceSession JWT and
 * device id before it posts the name, URL and MAC to /playlist with a PlaylistCallback. The dialog
 * fields are static, so every caller shares them.
 */
package app.api;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.session.SessionHolder;
import app.http.MediaType;
import app.model.PlaylistEntry;
import app.util.StringBuilders;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlaylistUtils {
    public static volatile String macAddress;
    public static Dialog activeDialog;
    public static final String[] MAC_INTERFACES = {"wlan0", "eth0"};

    public static Dialog progressDialog;

    public static Dialog updateDialog;

    /**
     * Exceptions from dismiss are swallowed and the field is cleared anyway, so a second call does
     * nothing.
     */
    public static void dismissDialog() {
        if (activeDialog != null) {
            try {
                activeDialog.dismiss();
            } catch (Exception ignored) {
            }
            activeDialog = null;
        }
    }

    public static SessionHolder parseCredentials(String apiUrl) {
        if (TextUtils.isEmpty(apiUrl)) {
            return null;
        }
        String url = apiUrl;
        int getPhpIdx = url.indexOf("/get.php");
        if (getPhpIdx < 0) {
            return null;
        }
        String host = url.substring(0, getPhpIdx);
        // The '?' is searched only from /get.php onward.
        int qIdx = url.indexOf('?', getPhpIdx);
        if (qIdx < 0) {
            return null;
        }
        String query = url.substring(qIdx + 1);
        String username = null;
        String password = null;
        for (String param : query.split("&")) {
            int eq = param.indexOf('=');
            // eq > 0 skips parameters with no '=' or with an empty key; a later duplicate key
            // overwrites an earlier one.
            if (eq > 0) {
                String key = param.substring(0, eq);
                String val = Uri.decode(param.substring(eq + 1));
                if ("username".equals(key)) {
                    username = val;
                } else if ("password".equals(key)) {
                    password = val;
                }
            }
        }
        return (!TextUtils.isEmpty(host) && username != null && password != null) ? new SessionHolder(host, username, password, 6) : null;
    }

    public static void addPlaylist(Context ctx, String group, PlaylistEntry entry) {
        // An empty group or "0" returns without sending a request.
        if (TextUtils.isEmpty(group) || "0".equals(group)) {
            return;
        }

        // 재생 URL 결정
        String url = entry.url;
        switch (entry.type != null ? entry.type : "") {
            case "stream", "xui" -> {
                String un = entry.username;
                String pw = entry.password;
                if (!TextUtils.isEmpty(url) && un != null && pw != null) {
                    url = url.trim();
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    StringBuilder sb = StringBuilders.concat(url, "/get.php?username=");
                    sb.append(Uri.encode(un)).append("&password=").append(Uri.encode(pw)).append("&type=m3u_plus&output=ts");
                    url = sb.toString();
                } else {
                    url = null;
                }
            }
            case "playlist" -> {
                if (TextUtils.isEmpty(url)) {
                    url = null;
                }
            }
            // An unknown or missing type yields no URL, so nothing is sent.
            default -> url = null;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        DeviceSession session = DeviceSession.getInstance(ctx);
        String token = session.jwtToken;
        String mac = session.deviceId;
        // Without both a token and a device id the entry is skipped with no request and no error.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(mac)) {
            return;
        }

        // The callback keeps the application context, not the caller's.
        Context appCtx = ctx.getApplicationContext();
        // Falls back to the URL when the entry has no name.
        String resolvedName = (TextUtils.isEmpty(entry.name) ? url : entry.name );
        PlaylistCallback callback = new PlaylistCallback(0, appCtx, group);
        MediaType jsonType = ApiClient.JSON_MEDIA_TYPE;
        JSONObject body = new JSONObject();

        try {
            body.put("name", resolvedName);
            body.put("url", url);
            body.put("mac", mac);
        } catch (JSONException ignored) {
        }

        ApiClient.post("/playlist", body, token, callback);
    }
}
