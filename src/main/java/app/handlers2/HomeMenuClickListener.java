/*
 * Routes taps on the HalloweenActivity home menu: the kind given at construction decides which
 * screen opens or which action runs. Content tiles treat the stored date for their group as a
 * marker. An empty date starts a fetch through the activity's loadLive, loadMovies or loadSeries.
 * A stored date opens the browsing screen or, for the reload entries, a confirm dialog whose
 * HalloweenActionHandler carries out the action. Some entries must first pass activity.checkAccess
 * and do nothing when it returns false.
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
import lantevik.welmetro.activity.ui.HalloweenActivity;

public final class HomeMenuClickListener implements View.OnClickListener {

    /**
     * There is one listener per menu item, and its kind is fixed, so each view's clicks always
     * take the same branch.
     */
    public final int kind;
    public final HalloweenActivity activity;

    public HomeMenuClickListener(HalloweenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HalloweenActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // getDate must return non-null because isEmpty is called on it. An empty string
                // sends the tap to loadMovies instead of opening MovieActivity.
                if (activity.prefHelper.getDate("date_movies").isEmpty()) {
                    activity.loadMovies();
                    return;
                } else {
                    Intent intent = new Intent(activity, MovieActivity.class);
                    // MovieActivity gets pageType "online". Live TV in the default branch gets the
                    // same extra, while SeriesActivity opens with no extra.
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                if (activity.prefHelper.getDate("date_series").isEmpty()) {
                    activity.loadSeries();
                    return;
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    return;
                }
            case 2: {
                int i = HalloweenActivity.FLAG;
                // checkAccess gates categories, multiple screen, catch-up and radio; when it
                // returns false the tap has no effect here.
                if (activity.checkAccess()) {
                    activity.startActivity(new Intent(activity, CategoriesActivity.class));
                    return;
                }
                return;
            }
            case 3: {
                int i = HalloweenActivity.FLAG;
                if (activity.checkAccess()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                    return;
                }
                return;
            }
            case 4:
                // The reload entries invert the test: with a stored date a confirm dialog is
                // shown, and only with no date does the fetch start straight away.
                if (!activity.prefHelper.getDate("date_tv").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_tv", new HalloweenActionHandler(activity, 4));
                    return;
                } else {
                    activity.loadLive();
                    return;
                }
            case 5:
                if (!activity.prefHelper.getDate("date_movies").isEmpty()) {
                    // The handler kinds are passed as they stand: 4 for live, 5 for movies, and 7,
                    // not 6, for series.
                    DialogHelper.showReloadDialog(activity, "date_movies", new HalloweenActionHandler(activity, 5));
                    return;
                } else {
                    activity.loadMovies();
                    return;
                }
            case 6:
                if (!activity.prefHelper.getDate("date_series").isEmpty()) {
                    DialogHelper.showReloadDialog(activity, "date_series", new HalloweenActionHandler(activity, 7));
                    return;
                } else {
                    activity.loadSeries();
                    return;
                }
            case 7: {
                int i = HalloweenActivity.FLAG;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            }
            case 8: {
                int i = HalloweenActivity.FLAG;
                if (activity.checkAccess()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                    return;
                }
                return;
            }
            case 9: {
                int i = HalloweenActivity.FLAG;
                if (activity.checkAccess()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                    return;
                }
                return;
            }
            case 10: {
                int i = HalloweenActivity.FLAG;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }
            case 11: {
                int i = HalloweenActivity.FLAG;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            }
            case 12: {
                int i = HalloweenActivity.FLAG;
                // Logout goes through a confirm dialog with handler kind 0 rather than signing out
                // directly.
                DialogHelper.showLogoutDialog(activity, new HalloweenActionHandler(activity, 0));
                return;
            }
            case 13: {
                int i = HalloweenActivity.FLAG;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }
            default:
                // Any kind above 13, or any negative kind, opens live TV, or fetches it first when
                // the live date is empty.
                if (activity.prefHelper.getDate("date_tv").isEmpty()) {
                    activity.loadLive();
                    return;
                } else {
                    Intent intent2 = new Intent(activity, LiveTvActivity.class);
                    intent2.putExtra("pageType", "online");
                    activity.startActivity(intent2);
                    return;
                }
        }
    }
}
