/*
 * What the themed home screens share: a landscape page without system bars, padded by the insets,
 * on the background chosen in the UI settings (a theme with its own art overrides
 * applyBackground). The screens with catalogue tiles also share one settings store (spHelper, set
 * by each theme with its handlers' other names for it), the counts that ActivityCountsTask fills,
 * the header spinner that shows while loads run, the date each section was last loaded on its
 * tile, the gate of the screens that need live TV, and the sign-in again on start. Each theme
 * keeps its own tiles, loads, progress counters and the member names its handlers call.
 */
package lantevik.welmetro.activity.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.NetworkUtils;

import com.homeplayer.pro.R;

import app.config.AppHelper;
import app.handlers.PaddingInsetsListener;
import app.session.SessionHolder;
import app.utils.LayoutInflaterUtils;
import app.welmetro.loader.DnsRequest;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import listener.LoginCallback;
import utils.ActivityUtils;

public abstract class HomeActivity extends b_2 {

    public SessionHolder spHelper;
    public DatabaseHelper dbHelper;
    public TextView tvChannelsCount;
    public TextView tvMoviesCount;
    public TextView tvSeriesCount;
    /** Loads running now; the header spinner shows while there is one. */
    public int loadingCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(0));
        ActivityUtils.hideSystemUi(this);
        applyBackground();
    }

    public void applyBackground() {
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));
    }

    /** The content store and the views of the live, movie and series counts. */
    public void findCounts() {
        dbHelper = new DatabaseHelper(this);
        tvChannelsCount = findViewById(R.id.tv_channels_count);
        tvMoviesCount = findViewById(R.id.tv_movies_count);
        tvSeriesCount = findViewById(R.id.tv_series_count);
    }

    public static void beginLoading(HomeActivity activity) {
        activity.loadingCount++;
        activity.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
    }

    public static void finishLoading(HomeActivity activity) {
        if (--activity.loadingCount <= 0) {
            activity.loadingCount = 0;
            activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        }
    }

    /** Shows the stored dates of the three sections. */
    public void showDates() {
        for (String dateKey : new String[] {"date_tv", "date_movies", "date_series"}) {
            updateDateInfo(LayoutInflaterUtils.isDateSaved(dateKey, spHelper), dateKey, false);
        }
    }

    /** Shows when the section was last loaded on its tile, or nothing once its date is cleared. */
    public void updateDateInfo(boolean saved, String dateKey, boolean failed) {
        TextView label = findViewById(dateKey.equals("date_tv") ? R.id.tv_date_live
                : dateKey.equals("date_movies") ? R.id.tv_date_movie : R.id.tv_date_series);
        label.setText(saved ? spHelper.getPref(dateKey) : "");
    }

    /** Live-dependent screens open only once live TV was loaded. */
    public boolean isLiveLoaded() {
        return !spHelper.getCurrentDate("date_tv").isEmpty();
    }

    /** When online, a signed-in account is signed in again to refresh the stored account. */
    public void refreshAccount(LoginCallback callback) {
        if (NetworkUtils.isConnected(this) && spHelper.isLoggedIn()) {
            new DnsRequest(callback, spHelper.getServerUrl(),
                    AppHelper.buildCredentialsForm(spHelper.getUsername(), spHelper.getPassword())).execute();
        }
    }
}
