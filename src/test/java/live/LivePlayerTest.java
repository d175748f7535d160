/*
 * The full-screen live player (ExoPlayerLiveActivity), started as Live TV starts it: the channel
 * list handed over in ApiConfig.liveItems with the position. The player needn't render; the tests
 * check the stream it is given, its short EPG strip, zapping, the stream format switch, the
 * favourite button and the error path of a stream that cannot play.
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;

import com.homeplayer.pro.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.CategoryItem;
import config.ApiConfig;
import f2.j0_2;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Each test puts its channels into ApiConfig itself and opens the player with the extras Live TV
 * passes, so no Live TV screen is involved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LivePlayerTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Every channel sits in category "2", matching the cat_id the player is started with; the
     * image address is empty.
     */
    private static CategoryItem channel(String id, String name) {
        CategoryItem item = new CategoryItem();
        item.id = id;
        item.name = name;
        item.imageUrl = "";
        item.categoryId = "2";
        return item;
    }

    /** Opens the player on the channels at position, with the extras that Live TV passes. */
    private ExoPlayerLiveActivity play(String loginType, int position, CategoryItem... channels) {
        // A "stream" account gets provider addresses built from the channel id, while a "playlist"
        // account uses the id as the address itself.
        Steps.signIn(servers, loginType);
        // ApiConfig.liveItems and position are static and outlive one test, so the list is cleared
        // before it is refilled.
        ApiConfig.liveItems.clear();
        ApiConfig.liveItems.addAll(List.of(channels));
        // position indexes into liveItems: 1 with two channels starts on the second one.
        ApiConfig.position = position;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerLiveActivity.class)
                .putExtra("pageType", "online").putExtra("cat_id", "2").putExtra("isPage", 0).putExtra("return_player", true);
        return Robolectric.buildActivity(ExoPlayerLiveActivity.class, intent).setup().get();
    }

    private static String playingUri(ExoPlayerLiveActivity activity) {
        // Reads the address of the media item the player was handed; nothing needs to render for
        // it.
        return ((j0_2) activity.player).getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void playsTheHandedChannelWithItsShortEpgAndRecordsIt() {
        ExoPlayerLiveActivity activity = play("stream", 1, channel("104", "Goal TV"), channel("103", "Sport One"));
        // Position 1 picks Sport One (103), so its HLS address is the base URL, /live/, the
        // account path and the id with .m3u8.
        assertEquals(servers.provider.baseUrl() + "/live/demo/demo1234/103.m3u8", playingUri(activity));
        assertEquals("Sport One", ((TextView) activity.findViewById(R.id.tv_player_title)).getText().toString());
        // The EPG strip turns visible once the short EPG has arrived.
        Steps.until(() -> activity.epgLayout.getVisibility() == View.VISIBLE);
        assertEquals("Sport Centre", activity.epgTitleView.getText().toString());
        DatabaseHelper db = new DatabaseHelper(activity);
        // Opening a channel records it first in recent_live.
        assertEquals("103", db.loadLive("recent_live", false).get(0).id);
    }

    @Test
    public void nextAndPreviousWrapAroundTheList() {
        ExoPlayerLiveActivity activity = play("stream", 1, channel("104", "Goal TV"), channel("103", "Sport One"));
        // Next from the last index 1 wraps to 0, and previous from 0 wraps back to 1.
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals(0, ApiConfig.position);
        activity.findViewById(R.id.iv_previous).performClick();
        assertEquals(1, ApiConfig.position);
    }

    @Test
    public void streamFormatButtonSwitchesToTransportStream() {
        ExoPlayerLiveActivity activity = play("stream", 0, channel("104", "Goal TV"));
        // The switch rebuilds the address with .ts instead of .m3u8 and stores live_format as 1.
        activity.findViewById(R.id.exo_stream_format).performClick();
        assertEquals(servers.provider.baseUrl() + "/live/demo/demo1234/104.ts", playingUri(activity));
        assertEquals(1, ((SharedPreferences) activity.sessionHolder.second).getInt("live_format", 0));
    }

    @Test
    public void favouriteButtonTogglesTheChannelInFavourites() {
        ExoPlayerLiveActivity activity = play("stream", 0, channel("104", "Goal TV"));
        DatabaseHelper db = new DatabaseHelper(activity);
        // The first click adds the channel to fav_live and the second removes it again.
        activity.findViewById(R.id.iv_player_fav).performClick();
        assertEquals("104", db.loadLive("fav_live", false).get(0).id);
        activity.findViewById(R.id.iv_player_fav).performClick();
        assertFalse(db.isFavourite("fav_live", "104"));
    }

    @Test
    public void playlistStreamThatCannotPlayIsRetried() {
        // A playlist channel's id is its address; RTSP has no player in this build and refuses.
        ExoPlayerLiveActivity activity = play("playlist", 0, channel("rtsp://127.0.0.1:1/live", "Camera"));
        assertEquals("rtsp://127.0.0.1:1/live", playingUri(activity));
        // The favourite button is hidden for a playlist channel.
        assertEquals(View.GONE, activity.favoriteButton.getVisibility());
        j0_2 player = (j0_2) activity.player;
        // The player reports its error asynchronously, so the test waits for it.
        Steps.until(() -> player.getPlayerError() != null);
        PlaybackException first = player.getPlayerError();
        assertTrue(first.getCause().getMessage().contains("RTSP"));
        // The progress bar is hidden once the error has arrived.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // After the retry delay the channel is loaded again, and fails again.
        Steps.until(() -> player.getPlayerError() != null && player.getPlayerError() != first);
        // A different exception object, compared by reference, shows that the second attempt
        // failed on its own.
        assertNotSame(first, player.getPlayerError());
    }
}
