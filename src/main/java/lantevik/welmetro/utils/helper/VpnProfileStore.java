/*
 * The saved OpenVPN profiles: a JSON list under "open_vpn_profiles" in the app's VPN preferences,
 * newest first. The screens read the list here and write the whole list back through preferences
 * and gson.
 */
package lantevik.welmetro.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.VpnProfile;

public final class VpnProfileStore {

    public final SharedPreferences preferences;
    public final Gson gson = new Gson();

    public VpnProfileStore(Context context) {
        this.preferences = context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE);
    }

    /** The stored profiles; an empty list when none are stored or the value cannot be read. */
    public ArrayList<VpnProfile> loadProfiles() {
        String json = preferences.getString("open_vpn_profiles", null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            ArrayList<VpnProfile> profiles = gson.fromJson(json, new TypeToken<ArrayList<VpnProfile>>() {
            }.getType());
            return profiles != null ? profiles : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
