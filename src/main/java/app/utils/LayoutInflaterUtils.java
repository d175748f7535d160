/*
 * Small shared helpers: inflating a list row from its parent's context, the one-entry Bundle that
 * an ad request carries as network extras ("npa" = "1" asks for non-personalised ads), and
 * whether a home-screen section has been loaded, which is whether its date key ("date_tv",
 * "date_movies", "date_series") holds a stored date.
 */
package app.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.session.SessionHolder;

public final class LayoutInflaterUtils {

    private LayoutInflaterUtils() {
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * A successful load saves the current date under the key and a failed one clears it to "",
     * so a non-empty value means the section's data is there.
     */
    public static boolean isDateSaved(String dateKey, SessionHolder store) {
        return !store.getPref(dateKey).isEmpty();
    }
}
