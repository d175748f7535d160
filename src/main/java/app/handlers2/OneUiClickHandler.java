/*
 * Routes taps on the OneUIActivity home screen to their actions, with one handler instance per
 * control and the int action picking the branch. Most branches start another activity from the
 * held activity. Content tiles for live TV, movies and series first read a stored date from
 * preferenceHelper and either open the list or trigger the matching load. Reload tiles show a
 * dialog from DialogHelper that holds a OneUiCallbacks, which later runs the load. Logout and the
 * long-press reloads also reach that class, so it shares action numbers with it.
 */
package app.handlers2;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.homeplayer.pro.R;

import app.nav.DialogHelper;
import lantevik.welmetro.activity.AccountStatusActivity;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LibraryActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SettingActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;

public final class OneUiClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick and is fixed at construction, so each instance serves exactly
     * one control. Values 0 to 19 have their own cases; any other value, negatives included, opens
     * the catch-up screen.
     */
    public final int action;
    /**
     * Every branch starts screens from this activity, reads its preferences or triggers its loads,
     * and the handler keeps it for as long as the handler lives.
     */
    public final OneUIActivity activity;

    public OneUiClickHandler(OneUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at once, so a click runs exactly one action and no case falls through
        // into the next.
        switch (this.action) {
            case 0:
                OneUIActivity activity = this.activity;
                int i = OneUIActivity.REQUEST_CODE;
                // Radio opens only when checkNetwork returns true; on false this handler does
                // nothing more for the click.
                if (activity.checkNetwork()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                    return;
                }
                return;
            // Cases 1 to 4 and 6 open their screen directly, with no network check and no extras.
            case 1:
                OneUIActivity activity2 = this.activity;
                int i2 = OneUIActivity.REQUEST_CODE;
                activity2.startActivity(new Intent(activity2, AccountStatusActivity.class));
                return;
            case 2:
                OneUIActivity activity3 = this.activity;
                int i3 = OneUIActivity.REQUEST_CODE;
                activity3.startActivity(new Intent(activity3, NotificationsActivity.class));
                return;
            case 3:
                OneUIActivity activity4 = this.activity;
                int i4 = OneUIActivity.REQUEST_CODE;
                activity4.startActivity(new Intent(activity4, DownloadActivity.class));
                return;
            case 4:
                OneUIActivity activity5 = this.activity;
                int i5 = OneUIActivity.REQUEST_CODE;
                activity5.startActivity(new Intent(activity5, ProfileActivity.class));
                return;
            case 5:
                OneUIActivity activity6 = this.activity;
                int i6 = OneUIActivity.REQUEST_CODE;
                // Logout goes through a confirmation dialog instead of happening at once. The
                // OneUiCallbacks handed over has action 1, which has no case in its onAction, and
                // its onLogout clears the session and moves to the users list.
                DialogHelper.showLogoutDialog(activity6, new OneUiCallbacks(activity6, 1));
                return;
            case 6:
                OneUIActivity activity7 = this.activity;
                int i7 = OneUIActivity.REQUEST_CODE;
                activity7.startActivity(new Intent(activity7, SettingActivity.class));
                return;
            case 7:
                OneUIActivity activity8 = this.activity;
                // An empty date_tv value counts as no live TV data yet, so the tap loads it
                // instead of opening the list. Once a date is stored, the same tap opens
                // LiveTvActivity with pageType online.
                if (activity8.preferenceHelper.getDate("date_tv").isEmpty()) {
                    activity8.loadLiveTv();
                    return;
                }
                Intent intent = new Intent(activity8, LiveTvActivity.class);
                intent.putExtra("pageType", "online");
                activity8.startActivity(intent);
                return;
            case 8:
                OneUIActivity activity9 = this.activity;
                // Movies follow the same rule as live TV, with the date_movies key and
                // MovieActivity.
                if (activity9.preferenceHelper.getDate("date_movies").isEmpty()) {
                    activity9.loadMovies();
                    return;
                }
                Intent intent2 = new Intent(activity9, MovieActivity.class);
                intent2.putExtra("pageType", "online");
                activity9.startActivity(intent2);
                return;
            case 9:
                OneUIActivity activity10 = this.activity;
                if (activity10.preferenceHelper.getDate("date_series").isEmpty()) {
                    activity10.loadSeries();
                    return;
                } else {
                    // Unlike live TV and movies, the series screen is opened without a pageType
                    // extra.
                    activity10.startActivity(new Intent(activity10, SeriesActivity.class));
                    return;
                }
            case 10:
                final OneUIActivity activity11 = this.activity;
                // When data already exists the reload is confirmed first. Callback action 8 has no
                // case in OneUiCallbacks.onAction, so its default branch reloads live TV. With no
                // stored date the load starts without a prompt.
                if (!activity11.preferenceHelper.getDate("date_tv").isEmpty()) {
                    DialogHelper.showReloadDialog(activity11, "date_tv", new OneUiCallbacks(activity11, 8));
                    return;
                } else {
                    activity11.loadLiveTv();
                    return;
                }
            case 11:
                final OneUIActivity activity12 = this.activity;
                if (!activity12.preferenceHelper.getDate("date_movies").isEmpty()) {
                    // Callback action 6 maps to loadMovies in OneUiCallbacks.onAction.
                    DialogHelper.showReloadDialog(activity12, "date_movies", new OneUiCallbacks(activity12, 6));
                    return;
                } else {
                    activity12.loadMovies();
                    return;
                }
            case 12:
                final OneUIActivity activity13 = this.activity;
                if (!activity13.preferenceHelper.getDate("date_series").isEmpty()) {
                    // Callback action 3 maps to loadSeries in OneUiCallbacks.onAction.
                    DialogHelper.showReloadDialog(activity13, "date_series", new OneUiCallbacks(activity13, 3));
                    return;
                } else {
                    activity13.loadSeries();
                    return;
                }
            case 13:
                OneUIActivity activity14 = this.activity;
                int i15 = OneUIActivity.REQUEST_CODE;
                // The view is looked up on every tap. The two offsets below are origin minus
                // current position, so a page scrolled to y=840 with x=0 gives dx=0 and dy=-840.
                NestedScrollView nsv = activity14.findViewById(R.id.nsv_home);
                // Smooth-scroll the home page back to the top
                nsv.smoothScrollBy(0 - nsv.getScrollX(),0 - nsv.getScrollY());
                return;
            case 14:
                OneUIActivity activity15 = this.activity;
                int i8 = OneUIActivity.REQUEST_CODE;
                Intent intent3 = new Intent(activity15, UsersListActivity.class);
                // Sends from=app, the same extra OneUiCallbacks.onLogout uses when nobody is
                // logged in; a real logout sends an empty string.
                intent3.putExtra("from", "app");
                activity15.startActivity(intent3);
                return;
            case 15:
                OneUIActivity activity16 = this.activity;
                int i9 = OneUIActivity.REQUEST_CODE;
                // This case tests connectivity with NetworkUtils.isConnected instead of
                // checkNetwork, and shows its own error toast when offline.
                if (!NetworkUtils.isConnected(activity16)) {
                    Toasty.makeText(activity16, Boolean.TRUE, activity16.getString(R.string.err_internet_not_connected), 0);
                    return;
                } else {
                    // When online, all three catalogues reload one after another with no
                    // confirmation, even if dates are already stored.
                    activity16.loadLiveTv();
                    activity16.loadMovies();
                    activity16.loadSeries();
                    return;
                }
            case 16:
                OneUIActivity activity17 = this.activity;
                int i10 = OneUIActivity.REQUEST_CODE;
                Intent intent4 = new Intent(activity17, LibraryActivity.class);
                // One LibraryActivity serves two lists and library_mode picks between them:
                // history here, favourite in the next case.
                intent4.putExtra("library_mode", "history");
                activity17.startActivity(intent4);
                return;
            case 17:
                OneUIActivity activity18 = this.activity;
                int i11 = OneUIActivity.REQUEST_CODE;
                Intent intent5 = new Intent(activity18, LibraryActivity.class);
                intent5.putExtra("library_mode", "favourite");
                activity18.startActivity(intent5);
                return;
            case 18:
                OneUIActivity activity19 = this.activity;
                int i12 = OneUIActivity.REQUEST_CODE;
                if (activity19.checkNetwork()) {
                    activity19.startActivity(new Intent(activity19, CategoriesActivity.class));
                    return;
                }
                return;
            case 19:
                OneUIActivity activity20 = this.activity;
                int i13 = OneUIActivity.REQUEST_CODE;
                if (activity20.checkNetwork()) {
                    activity20.startActivity(new Intent(activity20, MultipleScreenActivity.class));
                    return;
                }
                return;
            // Catches action 20 and any value not listed above, so an out-of-range action still
            // opens the catch-up screen when the network check passes.
            default:
                OneUIActivity activity21 = this.activity;
                int i14 = OneUIActivity.REQUEST_CODE;
                if (activity21.checkNetwork()) {
                    activity21.startActivity(new Intent(activity21, CatchUpActivity.class));
                    return;
                }
                return;
        }
    }
}
