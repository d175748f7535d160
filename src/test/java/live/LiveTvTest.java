/*
 * Live TV (LiveTvActivity, modern layout) after a provider sign-in with the live catalogue stored:
 * categories and channels from the provider, the preview of a clicked channel, its short EPG, the
 * recently watched list, and the full-screen player on a second click; the favourite category, the
 * limit of the recently watched list and the PIN of a locked category.
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.model.Category;
import app.model.CategoryItem;
import config.ApiConfig;
import f2.ExoPlayerWrapper;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Every test signs in as a stream account first; most open Live TV in its default modern layout
 * and wait until the selected category's channels have loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LiveTvTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Before
    public void signIn() {
        Steps.signIn(servers, "stream");
    }

    private LiveTvActivity openLiveTv() {
        // The catalogue is stored before the screen opens, since the screen reads its categories
        // from it.
        Steps.loadCatalog(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvActivity.class).putExtra("pageType", "online");
        return Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
    }

    private LiveTvActivity openLiveTvWithChannels() {
        LiveTvActivity activity = openLiveTv();
        // Channels fill in only after the selected category has loaded.
        Steps.until(() -> !activity.channels.isEmpty());
        return activity;
    }

    @Test
    public void clickedChannelPreviewsItsLiveStreamAndOpensThePlayer() {
        LiveTvActivity activity = openLiveTvWithChannels();
        // Three fixed entries, then the provider's categories; the first of those is selected.
        assertEquals("News", activity.categories.get(3).name);
        assertEquals(7, activity.categories.size());
        assertEquals("World News 24", activity.channels.get(0).name);
        assertEquals(2, activity.channels.size());

        // In the modern layout the first click previews the channel in the screen's own player and
        // records it as recent; no activity is started yet.
        LiveFixture.clickRow(activity.channelList, 0);
        ExoPlayerWrapper player = (ExoPlayerWrapper) activity.player;
        assertEquals(servers.provider.baseUrl() + "/live/demo/demo1234/101.m3u8",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        DatabaseHelper db = new DatabaseHelper(activity);
        assertEquals("101", db.loadLive("recent_live", false).get(0).id);

        // A second click on the same row starts the full-screen player and hands the channel list
        // over through the ApiConfig statics with the index.
        LiveFixture.clickRow(activity.channelList, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerLiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("cat_id"));
        assertEquals(0, ApiConfig.position);
        assertEquals("101", ((CategoryItem) ApiConfig.liveItems.get(0)).id);
    }

    @Test
    public void aCategoryThatIsGoneFallsBackToTheFirstAndListsItsChannels() {
        Steps.loadCatalog(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvActivity.class)
                .putExtra("pageType", "online").putExtra("cat_id", "999");
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        Steps.until(() -> !activity.channels.isEmpty());
        // The screen falls back to the first provider category, "1".
        assertEquals("1", activity.selectedCategoryId);
        assertEquals("World News 24", activity.channels.get(0).name);
    }

    @Test
    public void shortEpgShowsTheDecodedProgrammeTitles() {
        LiveTvActivity activity = openLiveTvWithChannels();
        LiveFixture.clickRow(activity.channelList, 0);
        LinearLayout epg = activity.findViewById(R.id.ll_live_epg_list);
        // More than two children means at least the first programme's time and title rows and one
        // more row are in place.
        Steps.until(() -> epg.getChildCount() > 2);
        // A time row and a title row per programme; the first is the one on now.
        assertEquals("Live Update", ((TextView) epg.getChildAt(1)).getText().toString());
        // At most eight children, that is four programmes of two rows each.
        assertTrue(epg.getChildCount() <= 8);
    }

    @Test
    public void favouriteChannelIsListedUnderTheFavouriteCategory() {
        LiveTvActivity activity = openLiveTvWithChannels();
        // Clicking row 1 previews channel 102, and the button below marks it as a favourite.
        LiveFixture.clickRow(activity.channelList, 1);
        activity.findViewById(R.id.btn_live_fav).performClick();
        // Category row 0 is the favourite category among the fixed entries.
        LiveFixture.clickRow(activity.categoryList, 0);
        Steps.until(() -> !activity.channels.isEmpty());
        assertEquals(1, activity.channels.size());
        assertEquals("102", activity.channels.get(0).id);
    }

    @Test
    public void recentlyWatchedKeepsTheNewestUpToTheLimit() {
        LiveTvActivity activity = openLiveTvWithChannels();
        ((SharedPreferences) activity.appSettings.second).edit().putInt("live_limit", 1).commit();
        // With live_limit set to 1, the second channel pushes out the first, so only 102 remains.
        LiveFixture.clickRow(activity.channelList, 0);
        LiveFixture.clickRow(activity.channelList, 1);
        List<CategoryItem> recent = new DatabaseHelper(activity).loadLive("recent_live", false);
        assertEquals(1, recent.size());
        assertEquals("102", recent.get(0).id);
    }

    @Test
    public void lockedCategoryAsksForThePinBeforeItsChannels() {
        // Marking News locked in the database before the screen opens makes it ask for a PIN
        // instead of listing channels.
        Category news = new Category("1", "News");
        news.locked = true;
        new DatabaseHelper(RuntimeEnvironment.getApplication()).updateCategory(news);
        LiveTvActivity activity = openLiveTv();
        Steps.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        EditText pin = ShadowDialog.getLatestDialog().findViewById(R.id.et_pin);
        pin.setText("123456");
        // The PIN is checked after the text changes; idling the main looper for 500 ms lets that
        // check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.channels.isEmpty());
        // A wrong PIN lists nothing and puts the error on the field.
        assertEquals(activity.getString(R.string.err_pin_incorrect), pin.getError().toString());
        // No parental PIN was set, so the default one opens the category.
        pin.setText("000000");
        // No button is pressed: changing the text to the right PIN alone opens the category.
        Steps.until(() -> !activity.channels.isEmpty());
        assertEquals("101", activity.channels.get(0).id);
    }

    @Test
    public void classicLayoutOpensThePlayerOnTheFirstClick() {
        // Writing 2 to ui_live_layout_style before the screen opens selects the classic layout, as
        // modernLayout being false confirms.
        RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_sp_lantevik", 0)
                .edit().putInt("ui_live_layout_style", 2).commit();
        LiveTvActivity activity = openLiveTvWithChannels();
        assertFalse(activity.modernLayout);
        // In the classic layout a single click starts the player, with index 1 and the whole
        // two-channel list.
        LiveFixture.clickRow(activity.channelList, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerLiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, ApiConfig.position);
        assertEquals(2, ApiConfig.liveItems.size());
    }
}
