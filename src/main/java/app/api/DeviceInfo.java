/*
 * The app backend's record of this device, read from the "device" object of its answers. json
 * keeps that object's text, which DeviceSession stores and reads back through fromJson. Times are
 * epoch milliseconds. Keys: mac, otp, key, restore_key, pair_code, status (1 active), expired,
 * paid, valid, allow_offline, login_type, expire_at, trial_end_at.
 */
package app.api;

import org.json.JSONObject;

public class DeviceInfo {

    public String json = "{}";
    public String mac;
    public String otp;
    public String key;
    public String restoreKey;
    public String pairCode;
    public int status;
    public boolean expired;
    public boolean paid;
    public boolean valid;
    public boolean allowOffline;
    public int loginType;
    public long expiryDate;
    public long trialEndAt;

    /**
     * An empty record, for a session whose answer carried a token but no device.
     */
    public static DeviceInfo create() {
        return new DeviceInfo();
    }

    public static DeviceInfo fromJson(JSONObject object) {
        DeviceInfo info = new DeviceInfo();
        info.json = object.toString();
        info.mac = text(object, "mac");
        info.otp = text(object, "otp");
        info.key = text(object, "key");
        info.restoreKey = text(object, "restore_key");
        info.pairCode = text(object, "pair_code");
        info.status = object.optInt("status");
        info.expired = object.optBoolean("expired");
        info.paid = object.optBoolean("paid");
        info.valid = object.optBoolean("valid");
        info.allowOffline = object.optBoolean("allow_offline");
        info.loginType = object.optInt("login_type");
        info.expiryDate = object.optLong("expire_at");
        info.trialEndAt = object.optLong("trial_end_at");
        return info;
    }

    // A missing key and a JSON null both give null.
    private static String text(JSONObject object, String name) {
        return object.isNull(name) ? null : object.optString(name);
    }

    public boolean isPremium() {
        return paid;
    }

    public boolean isActive() {
        return paid || status == 1;
    }

    /**
     * True for an unpaid device that has been given a trial.
     */
    public boolean isTrialEntitlement() {
        return !paid && trialEndAt > 0L;
    }

    /**
     * True when that trial's end has passed by this device's clock.
     */
    public boolean isTrialExpiredLocally() {
        return isTrialEntitlement() && trialEndAt <= System.currentTimeMillis();
    }
}
