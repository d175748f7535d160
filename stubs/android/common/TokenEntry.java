/*
 * Stand-in for FCM's Store.Token: a token with the time it was got and the app version. create
 * gives the JSON text that the store keeps, token the token itself.
 */
package common;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenEntry {
    public final String token;

    public TokenEntry(String token) {
        this.token = token;
    }

    public static String create(String token, long timestamp, String appVersion) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
