/*
 * The VibeUI home screen (a pager of movies, live TV and series pages) after a provider sign-in:
 * the series page loads the provider's series from its empty view and then opens them; the menu's
 * logout, once confirmed, ends the session (ActivityActions) and opens the users list.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.nav.DialogHelper;
import app.session.SessionHolder;
import fragment.FragmentSeries;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.VibeUIActivity;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Both tests open VibeUI signed in but with no catalogue loaded, so the series page starts empty
 * and the menu acts on a live session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class VibeUiHomeTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void seriesPageLoadsTheSeriesFromItsEmptyViewAndOpensThem() {
        // open(...).get() gives the signed-in screen without loading any catalogue, which leaves
        // the series page on its empty view.
        VibeUIActivity home = HomeFixture.open(servers, VibeUIActivity.class).get();
        home.findViewById(R.id.tab_series).performClick();
        // The pager creates its pages only when needed; "android:switcher:<container id>:2" is the
        // tag a FragmentPagerAdapter gives the page at index 2, the third tab, so the test waits
        // until that page exists.
        Steps.until(() -> home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":2") != null);
        FragmentSeries page = (FragmentSeries) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":2");
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());

        // A click on the empty view starts the series load from the provider.
        page.emptyView.performClick();
        // A SessionHolder built on the activity reads the stored preferences; date_series stops
        // being empty once the series list has been saved.
        SessionHolder session = new SessionHolder(home, 5);
        Steps.until(() -> !session.getPref("date_series").isEmpty());
        assertEquals(home.getString(R.string.added_success), Steps.toast());
        // loading must be back to false before the content view is clicked to open the series.
        assertFalse(page.loading);
        page.contentView.performClick();
        HomeFixture.assertStarted(home, SeriesActivity.class, null);
    }

    @Test
    public void menuLogoutEndsTheSessionAndOpensTheUsersList() {
        VibeUIActivity home = HomeFixture.open(servers, VibeUIActivity.class).get();
        home.findViewById(R.id.iv_menu).performClick();
        // The menu dialog is held in a static field of DialogHelper; row 1 of its list is the
        // logout entry, and its rl_setting view takes the click.
        Steps.row(DialogHelper.dialog.findViewById(R.id.rv_dialog), 1).findViewById(R.id.rl_setting).performClick();
        // Logout asks for confirmation in a second dialog, and tv_dialog_yes confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(UsersListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("from"));
        // The flag is tested by mask because other flags may be set on the same intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A new SessionHolder reads the stored session after logout: signed out with an empty user
        // name.
        SessionHolder session = new SessionHolder(home, 5);
        assertFalse(session.isLoggedIn());
        assertEquals("", session.getUsername());
        assertEquals(home.getString(R.string.logout_success), Steps.toast());
        // The home screen finishes itself, so back does not return to it.
        assertTrue(home.isFinishing());
    }
}
