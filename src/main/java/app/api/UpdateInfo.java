/*
 * Holds update details read from JSON. Strings are trimmed and become "" when they are absent or
 * explicitly null, the version code defaults to 0, and both flags are read leniently through
 * optBoolean.
 */
package app.api;

import org.json.JSONObject;

public final class UpdateInfo {
    public final boolean updateStatus;
    public final int versionCode;
    public final String versionName;
    public final String description;
    public final String apkUrl;
    public final boolean forceUpdate;

    public UpdateInfo(JSONObject data) {
        this.updateStatus = optBoolean("android_update_status", data);
        this.versionCode = data.optInt("android_version_code", 0);
        // The isNull check keeps an explicit JSON null from turning into the text "null" through
        // optString.
        this.versionName = data.isNull("android_version_name") ? "" : data.optString("android_version_name", "").trim();
        this.description = data.isNull("android_update_desc") ? "" : data.optString("android_update_desc", "").trim();
        this.apkUrl = data.isNull("android_apk_url") ? "" : data.optString("android_apk_url", "").trim();
        this.forceUpdate = optBoolean("android_force_update", data);
    }


    /**
     * Accepts JSON booleans, numbers (non-zero is true), and the strings "1" or "true" in any
     * case. Example: 2 gives true, "yes" gives false, and a missing key gives false.
     */
    public static boolean optBoolean(String key, JSONObject obj) {
        Object val = obj.opt(key);
        if (val instanceof Boolean) return (Boolean) val;
        if (val instanceof Number) return ((Number) val).intValue() != 0;
        return val != null && ("1".equals(val.toString()) || "true".equalsIgnoreCase(val.toString()));
    }

}
