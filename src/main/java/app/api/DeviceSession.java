/*
 * Keeps one process-wide device session: a device id that stays the same across launches, plus a
 * JWT token and device info kept in SharedPreferences. getInstance builds the single instance
 * lazily, with double-checked locking, on the application context. The constructor takes the id
 * from PlaylistUtils.macAddress when it is set and otherwise from resolveDeviceId, which stores
 * its answer in a separate preferences file. saveSession, saveDevice and clearSession change the
 * volatile fields and the stored preferences together while holding the instance lock.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceSession {

    /**
     * Only the token and the device JSON live in this file; resolveDeviceId caches the id in
     * com.homeplayer.pro_gg_mac, so clearing the session never changes the id.
     */
    private static final String PREFS_NAME = "com.homeplayer.pro_gg_session";
    private static final String KEY_TOKEN = "jwt_token";
    private static final String KEY_DEVICE = "device_json";

    /**
     * getInstance publishes this through double-checked locking; volatile lets threads that skip
     * the lock see a fully built session.
     */
    public static volatile DeviceSession instance;
    public final SharedPreferences prefs;
    public final String deviceId;

    /**
     * Volatile so readers on any thread see the latest value written by the synchronized save and
     * clear methods, without taking the lock.
     */
    public volatile String jwtToken;
    public volatile DeviceInfo deviceInfo;

    public DeviceSession(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A non-empty PlaylistUtils.macAddress wins; otherwise resolveDeviceId finds an id and
        // writes it back to PlaylistUtils.macAddress, so later code reads the same value.
        this.deviceId = (PlaylistUtils.macAddress != null && !PlaylistUtils.macAddress.isEmpty()) ? PlaylistUtils.macAddress : resolveDeviceId(context);
        this.jwtToken = prefs.getString(KEY_TOKEN, null);
        String json = prefs.getString(KEY_DEVICE, null);
        if (!TextUtils.isEmpty(json)) {
            // Malformed stored JSON leaves deviceInfo null instead of failing construction; the
            // bad text stays stored until a save or clear replaces it.
            try { this.deviceInfo = DeviceInfo.fromJson(new JSONObject(json)); }
            catch (JSONException e) { this.deviceInfo = null; }
        }
    }

    public static DeviceSession getInstance(Context context) {
        DeviceSession ref = instance;
        if (ref == null) {
            synchronized (DeviceSession.class) {
                ref = instance;
                // The field is read again under the lock, so two threads that both saw null still
                // create only one session; the application context is passed so a caller's
                // Activity is not kept.
                if (ref == null)
                    instance = ref = new DeviceSession(context.getApplicationContext());
            }
        }
        return ref;
    }

    private static String resolveDeviceId(Context context) {
        SharedPreferences store = context.getApplicationContext().getSharedPreferences("com.homeplayer.pro_gg_mac", Context.MODE_PRIVATE);
        String cached = store.getString("device_mac", null);
        // Sources are tried in order: the cached id, then a hardware address, then ANDROID_ID,
        // then the hex of System.nanoTime(); the first non-empty one is used.
        if (!TextUtils.isEmpty(cached)) {
            PlaylistUtils.macAddress = cached;
            return cached;
        }
        String mac = readActualMac();
        if (TextUtils.isEmpty(mac)) {
            // No usable hardware address: build a MAC-style id from ANDROID_ID
            String androidId = Settings.Secure.getString(
                context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId))
                androidId = Long.toHexString(System.nanoTime());
            androidId = androidId.toLowerCase(Locale.ROOT);
            // The lowercased id is padded with '0' or cut to exactly 12 characters, then a colon
            // goes before each even index after 0: "a1b2c3" becomes "a1b2c3000000" and then
            // "a1:b2:c3:00:00:00", 17 characters.
            StringBuilder hex = new StringBuilder(androidId);
            while (hex.length() < 12) hex.append('0');
            if (hex.length() > 12) hex.setLength(12);
            StringBuilder sb = new StringBuilder(17);
            for (int i = 0; i < 12; i++) {
                if (i > 0 && (i % 2 == 0)) sb.append(':');
                sb.append(hex.charAt(i));
            }
            mac = sb.toString();
        }
        // Storing the result keeps the id the same on later launches, which matters most when it
        // came from System.nanoTime().
        store.edit().putString("device_mac", mac).apply();
        PlaylistUtils.macAddress = mac;
        return mac;
    }

    // Reads the hardware address of the first two known network interfaces
    private static String readActualMac() {
        // Only indexes 0 and 1 are read, so MAC_INTERFACES must hold at least two names.
        final String[] ifaces = PlaylistUtils.MAC_INTERFACES;
        for (int index = 0; index < 2; index++) {
            String iface = ifaces[index];
            BufferedReader br = null;
            String value = null;
            // Any failure to read, such as a missing address file, is ignored and the next
            // interface is tried.
            try {
                br = new BufferedReader(
                    new FileReader("/sys/class/net/" + iface + "/address"));
                String line = br.readLine();
                if (line != null) value = line.trim();
            } catch (Exception ignored) {
            } finally {
                try { if (br != null) br.close(); } catch (Exception ignored) {}
            }
            if (value == null || value.isEmpty()) continue;
            // Both fixed addresses are skipped, the first compared without regard to case.
            if ("02:00:00:00:00:00".equalsIgnoreCase(value)) continue;
            if ("00:00:00:00:00:00".equals(value)) continue;
            // A value counts only if it has 17 characters with a colon at index 2; it is returned
            // lowercased, and null is returned after both interfaces fail.
            if (value.length() == 17 && value.indexOf(':') == 2)
                return value.toLowerCase(Locale.ROOT);
        }
        return null;
    }

    /**
     * A null argument leaves that part of the session as it was; the fields change at once, while
     * both writes go out in one editor applied asynchronously.
     */
    public final synchronized void saveSession(String token, DeviceInfo device) {
        SharedPreferences.Editor ed = prefs.edit();
        if (token != null)  { this.jwtToken   = token;  ed.putString(KEY_TOKEN, token); }
        if (device != null) { this.deviceInfo  = device; ed.putString(KEY_DEVICE, device.json); }
        ed.apply();
    }

    /**
     * device must be non-null because device.json is read; the token is not touched.
     */
    public final synchronized void saveDevice(DeviceInfo device) {
        this.deviceInfo = device;
        prefs.edit().putString(KEY_DEVICE, device.json).apply();
    }

    /**
     * Removes only the token and device keys; deviceId and its cached copy remain.
     */
    public final synchronized void clearSession() {
        this.jwtToken   = null;
        this.deviceInfo = null;
        prefs.edit().remove(KEY_TOKEN).remove(KEY_DEVICE).apply();
    }
}
