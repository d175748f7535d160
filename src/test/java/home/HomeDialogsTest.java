/*
 * What the themed homes rest on, on the OneUI home: the reload dialog of a stored section loads it
 * again when confirmed; a refused account stores nothing and says the server could not be reached;
 * the live-dependent screens stay closed until live TV is stored; "reload all" offline only says
 * so.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionHolder;
import crypto.CipherHelper;
import lantevik.welmetro.activity.ui.OneUIActivity;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Each test opens the OneUI home through HomeFixture.open after a sign-in. The qualifier fixes the
 * landscape 960x540 mdpi screen that the layouts are inflated for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class HomeDialogsTest {

    /**
     * The rule serves the provider endpoints that the sign-in and the section loads talk to.
     */
    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void confirmedReloadDialogLoadsTheSectionAgain() {
        OneUIActivity home = HomeFixture.open(servers, OneUIActivity.class).get();
        // Reads the same stored preferences the home writes, so the test can watch date_tv appear.
        SessionHolder session = new SessionHolder(home, 5);
        home.findViewById(R.id.select_live).performClick();
        // date_tv becomes non-empty once live TV is stored. Waiting for it means the long press
        // below acts on a section that is already stored.
        Steps.until(() -> !session.getPref("date_tv").isEmpty());
        // The toast count is taken now, so the wait below passes only on a toast shown after the
        // reload is confirmed, not on the one from the first load.
        int toasts = ShadowToast.shownToastCount();

        // The press is consumed, so releasing it opens no section over the dialog.
        assertTrue(home.findViewById(R.id.select_live).performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.reload_data), ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_yes).performClick();
        // The dialog closes as soon as it is confirmed, before the reload has finished.
        assertFalse(dialog.isShowing());
        Steps.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(home.getString(R.string.added_success), Steps.toast());
    }

    @Test
    public void refusedAccountStoresNothingAndSaysTheServerFailed() {
        OneUIActivity home = HomeFixture.open(servers, OneUIActivity.class).get();
        SessionHolder session = new SessionHolder(home, 5);
        ((SharedPreferences.Editor) session.third).putString("password", ((CipherHelper) session.first).encrypt("wrong")).commit();
        home.findViewById(R.id.select_movie).performClick();
        Steps.until(() -> home.getString(R.string.err_server_not_connected).equals(Steps.toast()));
        // An empty date_movies shows nothing was stored, and the movies progress bar being gone
        // shows the load has ended rather than hung.
        assertTrue(session.getPref("date_movies").isEmpty());
        assertEquals(View.GONE, home.pbMovies.getVisibility());
    }

    @Test
    public void liveScreensStayClosedUntilLiveTvIsStored() {
        OneUIActivity home = HomeFixture.open(servers, OneUIActivity.class).get();
        // Both tiles need stored live TV, so while it is missing neither one queues a started
        // activity.
        home.findViewById(R.id.select_catch_up).performClick();
        home.findViewById(R.id.select_multiple_screen).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void reloadAllOfflineOnlySaysSo() {
        OneUIActivity home = HomeFixture.open(servers, OneUIActivity.class).get();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        home.findViewById(R.id.iv_reload_all).performClick();
        assertEquals(home.getString(R.string.err_internet_not_connected), Steps.toast());
        // A loadingCount of 0 shows that no section load began.
        assertEquals(0, home.loadingCount);
    }
}
