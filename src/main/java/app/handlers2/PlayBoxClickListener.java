/*
 * One click listener class for the home-screen buttons; the action code chosen at construction
 * decides what a tap does. Section buttons open their screen when a date is stored for that
 * section, and otherwise load its data. Screens that need live data open only when checkLiveData
 * returns true. Reload buttons show a confirm dialog carrying a PlayBoxActionHandler with a code
 * for that section, or load directly when nothing is stored. The numbering differs from the Glossy
 * listener, so codes are not interchangeable.
 */
package app.handlers2;

import android.content.Intent;
import android.view.View;

import app.nav.DialogHelper;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SettingActivity;
import lantevik.welmetro.activity.ui.PlayBoxActivity;

public final class PlayBoxClickListener implements View.OnClickListener {
    /**
     * Codes: 0 movies, 1 series, 2 categories, 3 multiple screen, 4 reload live, 5 reload movies,
     * 6 reload series, 7 notifications, 8 catch up, 9 radio, 10 downloads, 11 profile, 12 logout,
     * 13 settings, any other value live TV.
     */
    private final int action;
    private final PlayBoxActivity activity;

    public PlayBoxClickListener(PlayBoxActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // An empty movie date means nothing is loaded yet, so the tap starts the load
                // instead of opening the screen.
                if (activity.spHelper.getCurrentDate("date_movies").isEmpty()) {
                    activity.loadMovieData();
                    return;
                } else {
                    Intent intent = new Intent(activity, MovieActivity.class);
                    // The "online" pageType extra goes to the movie and live TV screens; the
                    // series screen gets no extras.
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                    return;
                }
            }
            case 1: {
                if (activity.spHelper.getCurrentDate("date_series").isEmpty()) {
                    activity.loadSeriesData();
                    return;
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    return;
                }
            }
            case 2: {
                int i = PlayBoxActivity.initFlag;
                // When checkLiveData returns false, nothing is started from here.
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, CategoriesActivity.class));
                }
                return;
            }
            case 3: {
                int i = PlayBoxActivity.initFlag;
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                }
                return;
            }
            case 4: {
                if (!activity.spHelper.getCurrentDate("date_tv").isEmpty()) {
                    // Each reload dialog gets its own handler code (4 live, 6 movies, 7 series);
                    // what confirming does is decided by PlayBoxActionHandler.
                    DialogHelper.showReloadDialog(activity, "date_tv", new PlayBoxActionHandler(activity, 4));
                    return;
                } else {
                    // No stored live date, so there is nothing to confirm and the load starts at
                    // once.
                    activity.loadLiveData();
                    return;
                }
            }
            case 5: {
                if (!activity.spHelper.getCurrentDate("date_movies").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_movies", new PlayBoxActionHandler(activity, 6));
                    return;
                } else {
                    activity.loadMovieData();
                    return;
                }
            }
            case 6: {
                if (!activity.spHelper.getCurrentDate("date_series").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_series", new PlayBoxActionHandler(activity, 7));
                    return;
                } else {
                    activity.loadSeriesData();
                    return;
                }
            }
            case 7: {
                int i = PlayBoxActivity.initFlag;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            }
            case 8: {
                int i = PlayBoxActivity.initFlag;
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                }
                return;
            }
            case 9: {
                int i = PlayBoxActivity.initFlag;
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                }
                return;
            }
            case 10: {
                int i = PlayBoxActivity.initFlag;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }
            case 11: {
                int i = PlayBoxActivity.initFlag;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            }
            case 12: {
                int i = PlayBoxActivity.initFlag;
                // The logout dialog gets a PlayBoxActionHandler with code 0.
                DialogHelper.showLogoutDialog(activity, new PlayBoxActionHandler(activity, 0));
                return;
            }
            case 13: {
                int i = PlayBoxActivity.initFlag;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }
            default: {
                // Any code above 13 lands here and acts as the live TV button.
                if (activity.spHelper.getCurrentDate("date_tv").isEmpty()) {
                    activity.loadLiveData();
                    return;
                } else {
                    Intent intent = new Intent(activity, LiveTvActivity.class);
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                }
            }
        }
    }
}
