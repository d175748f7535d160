/*
 * Stand-in for Firebase In-App Messaging's SharedPreferencesUtils (not served): its own preferences.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheDownloader {
    private final SharedPreferences preferences;

    public CacheDownloader(Context context) {
        this.preferences = context.getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }
}
