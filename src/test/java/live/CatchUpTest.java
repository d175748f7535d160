/*
 * Catch-up: the categories with an archive (CatchUpActivity), their archived channels
 * (CatchUpLiveActivity), a channel's programmes (CatchUpEpgActivity) and the timeshift address
 * that a past programme is played from (ExoPlayerActivity).
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.Category;
import app.model.CategoryItem;
import model.EpgItem;
import com.homeplayer.pro.R;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CatchUpEpgActivity;
import lantevik.welmetro.activity.CatchUpLiveActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Each test walks the catch-up chain from the category list down to one channel's programme guide,
 * replaying every recorded intent into the next real screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class CatchUpTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Builds the screen and takes it through create, start, resume and visible with setup(); with
     * no intent it gets a plain intent aimed at the screen.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    private CatchUpEpgActivity openNewsGuide() {
        // A stream-type account is signed in and the catalogue stored before the category list
        // opens.
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(1);
        CatchUpActivity categories = open(CatchUpActivity.class, null);
        // Categories appear only after the screen has opened, so the test waits for the list to
        // fill.
        Steps.until(() -> !categories.items.isEmpty());
        // Only News (101) and Sports (103) have a channel with an archive.
        assertEquals(2, categories.items.size());
        assertEquals("News", ((Category) categories.items.get(0)).name);
        LiveFixture.clickRow(categories.recyclerView, 0);
        Intent toChannels = shadowOf(categories).getNextStartedActivity();
        // News's category id in the provider's data is "1", while its archived channel is 101.
        assertEquals("1", toChannels.getStringExtra("cat_id"));

        // The recorded intent is replayed into a real activity, so the hand-off extras are what
        // drive the next screen.
        CatchUpLiveActivity channels = open(CatchUpLiveActivity.class, toChannels);
        Steps.until(() -> !channels.items.isEmpty());
        assertEquals(1, channels.items.size());
        assertEquals("101", ((CategoryItem) channels.items.get(0)).id);
        LiveFixture.clickRow(channels.recyclerView, 0);
        Intent toGuide = shadowOf(channels).getNextStartedActivity();
        // The guide is given the channel's display name.
        assertEquals("World News 24", toGuide.getStringExtra("stream_name"));

        CatchUpEpgActivity guide = open(CatchUpEpgActivity.class, toGuide);
        // The adapter is set only once the programmes have loaded; waiting on it makes sure the
        // rows exist before any click.
        Steps.until(() -> guide.listAdapter != null);
        return guide;
    }

    @Test
    public void pastProgrammePlaysFromItsTimeshiftAddress() {
        CatchUpEpgActivity guide = openNewsGuide();
        // Seven programmes for the day, the same count the timeline guide shows for World News 24.
        assertEquals(7, guide.epgList.size());
        LiveFixture.clickRow(guide.recyclerView, 0);
        Intent play = shadowOf(guide).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Night Desk", play.getStringExtra("video_name"));
        // The programme's start "yyyy-MM-dd HH:mm:ss" is written as yyyy-MM-dd:HH-mm.
        String start = ((EpgItem) guide.epgList.get(0)).startTime;
        // For a start of "yyyy-MM-dd 21:30:00", substring(0, 10) is the date, substring(11, 13)
        // "21" and substring(14, 16) "30", giving "yyyy-MM-dd:21-30".
        String startPath = start.substring(0, 10) + ":" + start.substring(11, 13) + "-" + start.substring(14, 16);
        // The address is the base URL, /timeshift/, the account path, the duration in minutes, the
        // start and the stream id with .ts; 60 matches the 3,600,000 ms duration checked below.
        assertEquals(servers.provider.baseUrl() + "/timeshift/demo/demo1234/60/" + startPath + "/101.ts",
                play.getStringExtra("video_url"));
        assertEquals(3_600_000L, play.getLongExtra("catchup_duration_ms", 0));
    }

    @Test
    public void programmeWithoutArchiveIsNotPlayed() {
        CatchUpEpgActivity guide = openNewsGuide();
        // The fourth programme is on now and has no archive yet.
        LiveFixture.clickRow(guide.recyclerView, 3);
        // No player is started for a programme with no archive; a toast tells the user instead.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals(guide.getString(R.string.catch_up_not_available), Steps.toast());
    }
}
