/*
 * Routes each home-screen button on ChristmasActivity to an action chosen by the type given at
 * construction. Content buttons check sharedPref for a saved load date. Without one they start
 * that section's load, and with one they open the screen or offer a reload dialog. Live-dependent
 * screens open only when isLiveLoaded() is true. The other buttons open their screen directly or
 * show the logout dialog.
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
import lantevik.welmetro.activity.ui.ChristmasActivity;

public final class ChristmasClickListener implements View.OnClickListener {

    // Selects which button this listener serves
    public final int type;
    public final ChristmasActivity activity;

    public ChristmasClickListener(ChristmasActivity christmasActivity, int i) {
        this.type = i;
        this.activity = christmasActivity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 (series), 13 (live) and any unlisted value (movies) open content. Types 4, 5 and
        // 6 ask to reload live, movies and series.
        switch (this.type) {
            case 0:
                // An empty saved date means series were never loaded, so a tap triggers a load
                // instead of opening SeriesActivity.
                if (activity.sharedPref.getCurrentDate("date_series").isEmpty()) {
                    activity.loadSeriesData();
                    break;
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    break;
                }
            case 1:
                int i = ChristmasActivity.initMarker;
                // When live data is not loaded, the tap is silently ignored. The same gate applies
                // to types 2, 7 and 8.
                if (activity.isLiveLoaded()) {
                    activity.startActivity(new Intent(activity, CategoriesActivity.class));
                    break;
                }
                break;
            case 2:
                int i2 = ChristmasActivity.initMarker;
                if (activity.isLiveLoaded()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                    break;
                }
                break;
            case 3:
                int i3 = ChristmasActivity.initMarker;
                // Types 3, 9, 10 and 12 open their screen with no data check.
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                break;
            case 4:
                if (!activity.sharedPref.getCurrentDate("date_tv").isEmpty()) {
                    // With a saved live date, the dialog gets a ChristmasCallbacks of type 6 for
                    // its result. Without a date, it loads directly.
                    DialogHelper.showReloadDialog(activity, "date_tv", new ChristmasCallbacks(activity, 6));
                    break;
                } else {
                    activity.loadLiveData();
                    break;
                }
            case 5:
                if (!activity.sharedPref.getCurrentDate("date_movies").isEmpty()) {
                    // The reload dialog for movies gets ChristmasCallbacks type 4, and the one for
                    // series gets type 2.
                    DialogHelper.showReloadDialog(activity, "date_movies", new ChristmasCallbacks(activity, 4));
                    break;
                } else {
                    activity.loadMovieData();
                    break;
                }
            case 6:
                if (!activity.sharedPref.getCurrentDate("date_series").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_series", new ChristmasCallbacks(activity, 2));
                    break;
                } else {
                    activity.loadSeriesData();
                    break;
                }
            case 7:
                int i4 = ChristmasActivity.initMarker;
                if (activity.isLiveLoaded()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                    break;
                }
                break;
            case 8:
                int i5 = ChristmasActivity.initMarker;
                if (activity.isLiveLoaded()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                    break;
                }
                break;
            case 9:
                int i6 = ChristmasActivity.initMarker;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 10:
                int i7 = ChristmasActivity.initMarker;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;
            case 11:
                int i8 = ChristmasActivity.initMarker;
                // ChristmasCallbacks type 0 receives the result of the logout dialog.
                DialogHelper.showLogoutDialog(activity, new ChristmasCallbacks(activity, 0));
                break;
            case 12:
                int i9 = ChristmasActivity.initMarker;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            case 13:
                if (activity.sharedPref.getCurrentDate("date_tv").isEmpty()) {
                    activity.loadLiveData();
                    break;
                } else {
                    Intent intent = new Intent(activity, LiveTvActivity.class);
                    // The "online" pageType extra is sent to LiveTvActivity here and to
                    // MovieActivity in the default branch.
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                    break;
                }
            default:
                // Every type not listed above, 14 for example, lands here as the movie button.
                if (activity.sharedPref.getCurrentDate("date_movies").isEmpty()) {
                    activity.loadMovieData();
                    break;
                } else {
                    Intent intent = new Intent(activity, MovieActivity.class);
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                    break;
                }
        }
    }
}
