/*
 * Live TV of a playlist login (an M3U address added with AddPlaylistActivity): the playlist's
 * groups list the playlist's channels.
 */
package live;

import static org.junit.Assert.assertEquals;

import com.homeplayer.pro.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlaylistLiveTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void playlistGroupListsThePlaylistsChannels() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        add.findViewById(R.id.rd_2).performClick();
        add.nameInput.setText("Family");
        add.urlInput.setText(servers.provider.baseUrl() + "/get.php?username=demo&password=demo1234&type=m3u_plus");
        add.findViewById(R.id.ll_btn_add).performClick();
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class, Steps.next(add)).setup().get();
        home.findViewById(R.id.select_live).performClick();
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class, Steps.next(home)).setup().get();
        Steps.until(() -> !live.channels.isEmpty());
        assertEquals("News", live.categories.get(0).name);
        assertEquals(List.of("World News 24", "City Report"), live.channels.stream().map(channel -> channel.name).toList());
    }
}
