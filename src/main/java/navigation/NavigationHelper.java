/*
 * The side navigation of the browsing screens. The item of the screen that is open is shown as
 * selected; the others open their section (live TV, movies, series, settings) in place of this
 * screen, keeping the playlist page type. A playlist has no series, so its series item is hidden.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SettingActivity;

public final class NavigationHelper {

    public static void setupNavigation(Activity activity, int selectedId, boolean isPlaylist) {
        int[] ids = {R.id.nav_live, R.id.nav_movies, R.id.nav_series, R.id.nav_settings};
        Class<?>[] screens = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            View item = activity.findViewById(ids[i]);
            if (item == null) {
                continue;
            }
            if (ids[i] == selectedId) {
                item.setSelected(true);
                continue;
            }
            if (isPlaylist && ids[i] == R.id.nav_series) {
                item.setVisibility(View.GONE);
                continue;
            }
            Class<?> screen = screens[i];
            item.setOnClickListener(view -> {
                Intent intent = new Intent(activity, screen);
                if (isPlaylist) {
                    intent.putExtra("pageType", "playlist");
                }
                activity.startActivity(intent);
                activity.finish();
            });
        }
    }

    /** The settings screen's name for the same setup. */
    public static void showNavItem(Activity activity, int selectedId, boolean isPlaylist) {
        setupNavigation(activity, selectedId, isPlaylist);
    }
}
