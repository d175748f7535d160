/*
 * One click listener class for many home-screen buttons; the action code fixed at construction
 * picks the behaviour. Section buttons open their screen when a date is stored for that section,
 * and otherwise start loading its data. Screens that need live data open only when checkLiveData
 * returns true. Reload buttons show a confirm dialog whose GlossyActionCallback code selects which
 * loader runs, or load directly when nothing is stored yet.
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
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyClickListener implements View.OnClickListener {
    /**
     * Codes: 0 series, 1 categories, 2 multiple screen, 3 reload live, 4 reload movies, 5 reload
     * series, 6 notifications, 7 catch up, 8 radio, 9 downloads, 10 logout, 11 profile, 12
     * settings, 13 live TV, any other value movies.
     */
    private final int action;
    private final GlossyActivity activity;

    public GlossyClickListener(GlossyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // An empty series date means the data was never loaded, so the tap starts a load
                // instead of opening an empty screen.
                if (activity.spHelper.getCurrentDate("date_series").isEmpty()) {
                    activity.loadSeriesData();
                    return;
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    return;
                }
            }
            case 1: {
                int i = GlossyActivity.initFlag;
                // When checkLiveData returns false, nothing is started from here.
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, CategoriesActivity.class));
                }
                return;
            }
            case 2: {
                int i = GlossyActivity.initFlag;
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                }
                return;
            }
            case 3: {
                if (!activity.spHelper.getCurrentDate("date_tv").isEmpty()) {
                    // In GlossyActionCallback.onAction, code 2 calls loadLiveData, so confirming
                    // the dialog reloads live data.
                    DialogHelper.showReloadDialog(activity, "date_tv", new GlossyActionCallback(activity, 2));
                    return;
                } else {
                    // No stored live date, so there is nothing to confirm and the load starts at
                    // once.
                    activity.loadLiveData();
                    return;
                }
            }
            case 4: {
                if (!activity.spHelper.getCurrentDate("date_movies").isEmpty()) {
                    // Code 3 maps to loadMovieData in onAction.
                    DialogHelper.showReloadDialog(activity, "date_movies", new GlossyActionCallback(activity, 3));
                    return;
                } else {
                    activity.loadMovieData();
                    return;
                }
            }
            case 5: {
                if (!activity.spHelper.getCurrentDate("date_series").isEmpty()) {
                    // Code 7 has no case of its own in onAction and falls to the default, which
                    // calls loadSeriesData.
                    DialogHelper.showReloadDialog(activity, "date_series", new GlossyActionCallback(activity, 7));
                    return;
                } else {
                    activity.loadSeriesData();
                    return;
                }
            }
            case 6: {
                int i = GlossyActivity.initFlag;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            }
            case 7: {
                int i = GlossyActivity.initFlag;
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                }
                return;
            }
            case 8: {
                int i = GlossyActivity.initFlag;
                if (activity.checkLiveData()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                }
                return;
            }
            case 9: {
                int i = GlossyActivity.initFlag;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }
            case 10: {
                int i = GlossyActivity.initFlag;
                // The logout steps themselves live in GlossyActionCallback.onLogout.
                DialogHelper.showLogoutDialog(activity, new GlossyActionCallback(activity, 1));
                return;
            }
            case 11: {
                int i = GlossyActivity.initFlag;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            }
            case 12: {
                int i = GlossyActivity.initFlag;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }
            case 13: {
                if (activity.spHelper.getCurrentDate("date_tv").isEmpty()) {
                    activity.loadLiveData();
                    return;
                } else {
                    Intent intent = new Intent(activity, LiveTvActivity.class);
                    // The live TV and movie screens both get pageType "online"; the series screen
                    // is opened with no extras.
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                    return;
                }
            }
            // Any code above 13 lands here and acts as the movies button.
            default: {
                if (activity.spHelper.getCurrentDate("date_movies").isEmpty()) {
                    activity.loadMovieData();
                    return;
                } else {
                    Intent intent = new Intent(activity, MovieActivity.class);
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                }
            }
        }
    }
}
