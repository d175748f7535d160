/*
 * The themed home screens with catalogue tiles, each opened after a provider sign-in: a tap on a
 * tile with nothing stored loads that catalogue from the provider through the screen's own load
 * callbacks, the counts show the stored lists, and the tiles open their sections as the screen's
 * click handler numbers them. Ramadan shares PlayBox's tiles, so only its loads and counts are
 * checked.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SettingActivity;
import lantevik.welmetro.activity.ui.ChristmasActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.activity.ui.RamadanActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Each test signs in against the servers rule's provider and opens one themed screen in a fixed
 * 960 by 540 landscape, medium-density configuration, so every screen's layout and tile ids
 * resolve the same way on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TileHomesTest {

    /**
     * JUnit builds a new test object, and with it a new rule, for every test method, so each test
     * gets its own stub servers.
     */
    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Clicks the view with that id in the screen's layout; findViewById returns null for an id the
     * layout lacks, so a missing tile fails the test with a NullPointerException instead of being
     * skipped.
     */
    private static void tap(Activity home, int tile) {
        home.findViewById(tile).performClick();
    }

    @Test
    public void oneUiLoadsShowsCountsClockAndOpensItsSections() {
        // OneUI's counts carry unit words, unlike the bare numbers that the other screens show;
        // the three values are the channel, movie and series counts, in that order.
        OneUIActivity home = HomeFixture.loaded(servers, OneUIActivity.class, "6 channels", "4 movies", "2 series");
        // The clock must read two digits, a colon, two digits, a space and one non-blank word such
        // as a day-period suffix; a time printed with no suffix would not match.
        assertTrue(Steps.text(home, R.id.tv_time).matches("\\d\\d:\\d\\d \\S+"));
        tap(home, R.id.select_live);
        HomeFixture.assertStarted(home, LiveTvActivity.class, "online");
        tap(home, R.id.select_radio);
        HomeFixture.assertStarted(home, RadioActivity.class, null);
        // For the history button only the library_mode extra is checked, not the screen it starts.
        tap(home, R.id.iv_history);
        assertEquals("history", shadowOf(home).getNextStartedActivity().getStringExtra("library_mode"));
    }

    @Test
    public void christmasLoadsShowsCountsAndOpensSeriesAndCatchUp() {
        ChristmasActivity home = HomeFixture.loaded(servers, ChristmasActivity.class, "6", "4", "2");
        tap(home, R.id.select_series);
        HomeFixture.assertStarted(home, SeriesActivity.class, null);
        tap(home, R.id.select_catch_up);
        HomeFixture.assertStarted(home, CatchUpActivity.class, null);
    }

    @Test
    public void glossyLoadsShowsDatesAndOpensMoviesAndMultipleScreen() {
        // Glossy is opened without loading, so no catalogue is stored yet and its fields start
        // empty.
        GlossyActivity home = HomeFixture.open(servers, GlossyActivity.class).get();
        // loadAll is given the live, movie and series tiles, whose taps load each catalogue from
        // the provider while nothing is stored.
        HomeFixture.loadAll(home, R.id.select_live, R.id.select_movie, R.id.select_series);
        // Glossy shows the date the series list was stored rather than a count, so the check is
        // only that this field is no longer empty.
        assertFalse(Steps.text(home, R.id.tv_date_series).isEmpty());
        tap(home, R.id.select_movie);
        // Movies, like live TV, are expected with "online", while series, catch-up, radio and the
        // other sections expect null.
        HomeFixture.assertStarted(home, MovieActivity.class, "online");
        tap(home, R.id.select_multiple_screen);
        HomeFixture.assertStarted(home, MultipleScreenActivity.class, null);
    }

    @Test
    public void vuiLoadsShowsCountsAndOpensCategoriesAndSettings() {
        VUIActivity home = HomeFixture.loaded(servers, VUIActivity.class, "6", "4", "2");
        // On VUI the EPG tile opens the category grid, from which a guide is picked.
        tap(home, R.id.select_epg);
        HomeFixture.assertStarted(home, CategoriesActivity.class, null);
        tap(home, R.id.iv_settings);
        HomeFixture.assertStarted(home, SettingActivity.class, null);
    }

    @Test
    public void playBoxLoadsShowsCountsAndOpensMoviesAndProfile() {
        PlayBoxActivity home = HomeFixture.loaded(servers, PlayBoxActivity.class, "6", "4", "2");
        tap(home, R.id.select_movie);
        HomeFixture.assertStarted(home, MovieActivity.class, "online");
        // PlayBox's profile button is iv_profile_re; the tiles checked here are the ones Ramadan
        // shares.
        tap(home, R.id.iv_profile_re);
        HomeFixture.assertStarted(home, ProfileActivity.class, null);
    }

    @Test
    public void halloweenShowsCountsAndOpensLiveTvAndRadio() {
        HalloweenActivity home = HomeFixture.loaded(servers, HalloweenActivity.class, "6", "4", "2");
        tap(home, R.id.select_live);
        HomeFixture.assertStarted(home, LiveTvActivity.class, "online");
        tap(home, R.id.select_radio);
        HomeFixture.assertStarted(home, RadioActivity.class, null);
    }

    @Test
    public void ramadanLoadsThroughItsOwnCallbacksAndShowsCounts() {
        HomeFixture.loaded(servers, RamadanActivity.class, "6", "4", "2");
    }
}
