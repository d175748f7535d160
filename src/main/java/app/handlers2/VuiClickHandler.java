/*
 * Routes taps on the VUIActivity home screen to their actions, with one handler per control and
 * the int action picking the branch. It mirrors the OneUI handler but uses different action
 * numbers. Content tiles check the stored date for their type and either load data or open the
 * list. Reload tiles confirm through a DialogHelper dialog backed by a VuiCallbacks. Logout is
 * also delegated to VuiCallbacks.
 */
package app.handlers2;

import android.content.Intent;
import android.view.View;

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
import lantevik.welmetro.activity.ui.VUIActivity;

import app.nav.DialogHelper;

public final class VuiClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 13 have their own cases; any other value falls to the default branch, which
     * loads or opens movies.
     */
    public final int action;
    public final VUIActivity activity;

    public VuiClickHandler(VUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns right away, so exactly one action runs per tap.
        switch (this.action) {
            case 0:
                VUIActivity activity = this.activity;
                // An empty date_series value is treated as no series data yet, so the tap loads
                // it; otherwise SeriesActivity opens with no extras.
                if (activity.preferenceHelper.getDate("date_series").isEmpty()) {
                    activity.loadSeries();
                    return;
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    return;
                }
            case 1:
                VUIActivity activity2 = this.activity;
                int i = VUIActivity.REQUEST_CODE;
                // Categories, multi-screen, catch-up and radio (cases 1, 2, 7 and 8) open only
                // when checkNetwork returns true; on false the tap ends here.
                if (activity2.checkNetwork()) {
                    activity2.startActivity(new Intent(activity2, CategoriesActivity.class));
                    return;
                }
                return;
            case 2:
                VUIActivity activity3 = this.activity;
                int i2 = VUIActivity.REQUEST_CODE;
                if (activity3.checkNetwork()) {
                    activity3.startActivity(new Intent(activity3, MultipleScreenActivity.class));
                    return;
                }
                return;
            case 3:
                final VUIActivity activity4 = this.activity;
                if (!activity4.preferenceHelper.getDate("date_tv").isEmpty()) {
                    // Callback action 6 maps to loadLiveTv in VuiCallbacks.onAction; with no
                    // stored date the load runs without asking.
                    DialogHelper.showReloadDialog(activity4, "date_tv", new VuiCallbacks(activity4, 6));
                    return;
                } else {
                    activity4.loadLiveTv();
                    return;
                }
            case 4:
                final VUIActivity activity5 = this.activity;
                if (!activity5.preferenceHelper.getDate("date_movies").isEmpty()) {
                    // Callback action 5 reloads movies after confirmation.
                    DialogHelper.showReloadDialog(activity5, "date_movies", new VuiCallbacks(activity5, 5));
                    return;
                } else {
                    activity5.loadMovies();
                    return;
                }
            case 5:
                final VUIActivity activity6 = this.activity;
                if (!activity6.preferenceHelper.getDate("date_series").isEmpty()) {
                    // Callback action 3 reloads series after confirmation.
                    DialogHelper.showReloadDialog(activity6, "date_series", new VuiCallbacks(activity6, 3));
                    return;
                } else {
                    activity6.loadSeries();
                    return;
                }
            case 6:
                VUIActivity activity7 = this.activity;
                int i3 = VUIActivity.REQUEST_CODE;
                activity7.startActivity(new Intent(activity7, NotificationsActivity.class));
                return;
            case 7:
                VUIActivity activity8 = this.activity;
                int i4 = VUIActivity.REQUEST_CODE;
                if (activity8.checkNetwork()) {
                    activity8.startActivity(new Intent(activity8, CatchUpActivity.class));
                    return;
                }
                return;
            case 8:
                VUIActivity activity9 = this.activity;
                int i5 = VUIActivity.REQUEST_CODE;
                if (activity9.checkNetwork()) {
                    activity9.startActivity(new Intent(activity9, RadioActivity.class));
                    return;
                }
                return;
            case 9:
                VUIActivity activity10 = this.activity;
                int i6 = VUIActivity.REQUEST_CODE;
                activity10.startActivity(new Intent(activity10, DownloadActivity.class));
                return;
            case 10:
                VUIActivity activity11 = this.activity;
                int i7 = VUIActivity.REQUEST_CODE;
                // Action 1 has no case in VuiCallbacks.onAction; the logout dialog relies on its
                // onLogout, which clears the session when a user is logged in.
                DialogHelper.showLogoutDialog(activity11, new VuiCallbacks(activity11, 1));
                return;
            case 11:
                VUIActivity activity12 = this.activity;
                int i8 = VUIActivity.REQUEST_CODE;
                activity12.startActivity(new Intent(activity12, ProfileActivity.class));
                return;
            case 12:
                VUIActivity activity13 = this.activity;
                int i9 = VUIActivity.REQUEST_CODE;
                activity13.startActivity(new Intent(activity13, SettingActivity.class));
                return;
            case 13:
                VUIActivity activity14 = this.activity;
                // Like series, an empty date_tv triggers a load; a stored date opens the list with
                // pageType online.
                if (activity14.preferenceHelper.getDate("date_tv").isEmpty()) {
                    activity14.loadLiveTv();
                    return;
                }
                Intent intent = new Intent(activity14, LiveTvActivity.class);
                intent.putExtra("pageType", "online");
                activity14.startActivity(intent);
                return;
            // Handles action 14 and every unlisted value: it loads movies when date_movies is
            // empty and otherwise opens MovieActivity with pageType online.
            default:
                VUIActivity activity15 = this.activity;
                if (activity15.preferenceHelper.getDate("date_movies").isEmpty()) {
                    activity15.loadMovies();
                    return;
                }
                Intent intent2 = new Intent(activity15, MovieActivity.class);
                intent2.putExtra("pageType", "online");
                activity15.startActivity(intent2);
                return;
        }
    }
}
