/*
 * Stand-in for the theme switch of the maker's helper library (androidx.nemosofts), which can't be
 * had here; own code written from its callers. It stores the dark mode and the theme page chosen
 * in the UI settings; b_2 applies the mode to every screen it creates, and the screens pick their
 * backgrounds from the page.
 */
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeEngine {

    private static final String PREFS = "nemosofts_theme";
    private static final String KEY_DARK = "theme_dark";
    private static final String KEY_PAGE = "theme_page";

    private final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Dark mode is on until a light page is chosen. */
    private boolean isDark() {
        return prefs.getBoolean(KEY_DARK, true);
    }

    public void setDark(boolean dark) {
        setThemeMode(dark);
    }

    public void setThemeMode(boolean dark) {
        prefs.edit().putBoolean(KEY_DARK, dark).apply();
    }

    /** 0 classic, 1 dark, 2 dark grey, 3 dark blue; dark until one is chosen. */
    public int getThemePage() {
        return prefs.getInt(KEY_PAGE, 1);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt(KEY_PAGE, page).apply();
    }

    /** The AppCompat night mode that matches the stored dark mode. */
    public static int nightMode(Context context) {
        return new ThemeEngine(context).isDark()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }
}
