/*
 * The programme guides: the category grid (CategoriesActivity) opens the two-pane guide
 * (EPGTwoActivity) or the timeline (EPGOneActivity) by the is_theme_epg setting; the two-pane
 * guide shows the picked channel's programmes, the timeline one row of programmes per channel.
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.SessionHolder;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.EPGOneActivity;
import lantevik.welmetro.activity.EPGTwoActivity;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Both tests reach a guide through the category grid, clicking News and replaying the intent it
 * starts into the guide the setting picks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class EpgGuideTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Every test needs a signed-in stream account and the stored catalogue before the grid opens.
     */
    @Before
    public void signInWithLive() {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(1);
    }

    /** Opens the category grid and clicks News; returns the guide screen it starts. */
    private Intent openNewsGuide() {
        CategoriesActivity grid = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        Steps.until(() -> !grid.categories.isEmpty());
        // The grid lists all four provider categories, not only the two with an archive that
        // catch-up shows.
        assertEquals(4, grid.categories.size());
        LiveFixture.clickRow(grid.recyclerView, 0);
        Intent guide = shadowOf(grid).getNextStartedActivity();
        // Both the id and the name of the category are handed to the guide.
        assertEquals("1", guide.getStringExtra("cat_id"));
        assertEquals("News", guide.getStringExtra("cat_name"));
        return guide;
    }

    @Test
    public void twoPaneGuideShowsThePickedChannelsProgrammes() {
        Intent intent = openNewsGuide();
        // With is_theme_epg left unset the grid picks the two-pane guide.
        assertEquals(EPGTwoActivity.class.getName(), intent.getComponent().getClassName());
        EPGTwoActivity guide = Robolectric.buildActivity(EPGTwoActivity.class, intent).setup().get();
        // The first channel is picked on open, so its current programme, Live Update, is the first
        // shown.
        Steps.until(() -> LiveFixture.texts(guide.epgList).contains("Live Update"));
        // liveList holds News's two channels.
        assertEquals(2, guide.liveList.size());

        // Picking the second channel swaps the programme pane over to its programmes.
        LiveFixture.clickRow(guide.channelList, 1);
        Steps.until(() -> LiveFixture.texts(guide.epgList).contains("Town Hall"));
        assertEquals(1, guide.selectedIndex);
        // The first channel's programmes are gone, so the pane is replaced rather than added to.
        assertFalse(LiveFixture.texts(guide.epgList).contains("Live Update"));
    }

    /**
     * Writing 1 to is_theme_epg in the session preferences before the grid opens makes it start
     * the timeline instead.
     */
    @Test
    public void timelineThemeOpensTheTimelineWithEachChannelsProgrammes() {
        ((SharedPreferences) new SessionHolder(RuntimeEnvironment.getApplication(), 5).second)
                .edit().putInt("is_theme_epg", 1).commit();
        Intent intent = openNewsGuide();
        assertEquals(EPGOneActivity.class.getName(), intent.getComponent().getClassName());
        EPGOneActivity guide = Robolectric.buildActivity(EPGOneActivity.class, intent).setup().get();
        // Each channel row loads its programmes on its own with its own loading flag, so the wait
        // needs both rows present and none still loading.
        Steps.until(() -> guide.programs.size() == 2 && guide.programs.stream().noneMatch(row -> row.loading));
        // The whole table of the day: seven programmes for World News 24, three for City Report.
        assertEquals(7, guide.programs.get(0).entries.size());
        assertEquals(3, guide.programs.get(1).entries.size());
        // The texts show only once the rows are laid out and visible, hence a separate wait on the
        // list view.
        Steps.until(() -> LiveFixture.texts(guide.programList).contains("Town Hall"));
        assertTrue(LiveFixture.texts(guide.programList).contains("Live Update"));
    }
}
