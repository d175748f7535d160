/*
 * Fetches the expiry date of one saved account for the users list, on PlaylistAdapter's pool: it
 * asks the account's provider (player_api.php with the user name and password; for an M3U
 * playlist, those in its get.php address) and formats user_info.exp_date as a date, "Unlimited"
 * for an account without one and "" when there is no answer or no account. The text is cached
 * under the entry's key and shown on the row if the row still shows that entry.
 */
package tasks;

import androidx.nemosofts.utils.FormatUtils;

import org.json.JSONObject;

import app.api.PlaylistUtils;
import app.config.AppHelper;
import app.model.PlaylistEntry;
import app.session.SessionHolder;
import app.ui.PlaylistAdapter;
import app.ui.UserViewHolder;
import app.welmetro.loader.DnsRequest;

public final class ExpiryFetcher implements Runnable {

    public final PlaylistAdapter adapter;
    public final PlaylistEntry entry;
    public final String key;
    public final UserViewHolder holder;
    public final int kind;

    public ExpiryFetcher(PlaylistAdapter adapter, PlaylistEntry entry, String key, UserViewHolder holder, int kind) {
        this.adapter = adapter;
        this.entry = entry;
        this.key = key;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        String server = entry.url;
        String username = entry.username;
        String password = entry.password;
        if ("playlist".equals(entry.type)) {
            SessionHolder credentials = PlaylistUtils.parseCredentials(entry.url);
            server = credentials == null ? null : (String) credentials.first;
            username = credentials == null ? null : (String) credentials.second;
            password = credentials == null ? null : (String) credentials.third;
        }
        String expiry = "";
        if (server != null && username != null && password != null) {
            try {
                String answer = AppHelper.fetchWithFallback(DnsRequest.serverBase(server) + "/player_api.php",
                        AppHelper.buildCredentialsForm(username, password));
                JSONObject user = new JSONObject(answer).optJSONObject("user_info");
                if (user != null && user.optInt("auth") == 1) {
                    String date = user.isNull("exp_date") ? "" : user.optString("exp_date");
                    expiry = date.isEmpty() || "0".equals(date) ? "Unlimited" : FormatUtils.convertIntToDate(date, "dd MMM yyyy");
                }
            } catch (Exception ignored) {
            }
        }
        PlaylistAdapter.expiryCache.put(key, expiry);
        String shown = expiry;
        adapter.mainHandler.post(() -> {
            if (key.equals(holder.expiryText.getTag())) {
                PlaylistAdapter.bindExpiry(holder, shown);
            }
        });
    }
}
