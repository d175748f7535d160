/*
 * Live TV of a playlist login (an M3U address or a file picked on the device, added with
 * AddPlaylistActivity): the playlist's groups list the playlist's channels.
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.homeplayer.pro.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import start.DeviceFiles;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlaylistLiveTest {

    @Rule
    public final StubServers servers = new StubServers();
    /**
     * The temporary folder holds the device-file test's playlist and text files, and it is removed
     * after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playlistGroupListsThePlaylistsChannels() {
        // Picasso's provider is set up before any screen is built, because Picasso takes its
        // context from it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        // rd_2 selects the address source, so the add screen uses urlInput rather than a browsed
        // file.
        add.findViewById(R.id.rd_2).performClick();
        add.nameInput.setText("Family");
        // The m3u_plus request goes to the provider stub, and its playlist must give News as the
        // first group with World News 24 and City Report in that order.
        add.urlInput.setText(servers.provider.baseUrl() + "/get.php?username=demo&password=demo1234&type=m3u_plus");
        add.findViewById(R.id.ll_btn_add).performClick();
        LiveTvActivity live = liveTv(add);
        assertEquals("News", live.categories.get(0).name);
        assertEquals(List.of("World News 24", "City Report"), live.channels.stream().map(channel -> channel.name).toList());
    }

    @Test
    public void aPlaylistFilePickedOnTheDeviceListsItsGroupsAndAnotherFileIsRefused() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The device document picker is installed and the media-read permission is granted first,
        // so the browse button can reach files in the temporary folder.
        DeviceFiles.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File playlist = folder.newFile("family.m3u");
        // The M3U has one Sports group with two entries. Each #EXTINF line is followed by its
        // stream address, here ids 103 and 104 on the provider stub.
        Files.writeString(playlist.toPath(), "#EXTM3U\n#EXTINF:-1 group-title=\"Sports\",Match Day\n"
                + servers.provider.baseUrl() + "/live/demo/demo1234/103.ts\n"
                + "#EXTINF:-1 group-title=\"Sports\",Cup \"Final\" Live\n"
                + servers.provider.baseUrl() + "/live/demo/demo1234/104.ts\n");
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        add.findViewById(R.id.rd_1).performClick();
        add.nameInput.setText("Family");
        add.browseButton.performClick();
        // Picking a non-playlist file must leave selectedPath empty, so only the later .m3u pick
        // counts.
        Steps.pick(add, DeviceFiles.document(folder.newFile("notes.txt")));
        assertEquals("", add.selectedPath);

        add.browseButton.performClick();
        Steps.pick(add, DeviceFiles.document(playlist));
        // The browse label shows only the picked file's name, not its path.
        assertEquals("family.m3u", add.browseLabel.getText().toString());
        add.findViewById(R.id.ll_btn_add).performClick();
        LiveTvActivity live = liveTv(add);
        assertEquals("Sports", live.categories.get(0).name);
        // A title with quotes of its own is named in full.
        assertEquals(List.of("Match Day", "Cup \"Final\" Live"), live.channels.stream().map(channel -> channel.name).toList());
    }

    /** Live TV of the playlist that the screen adds, opened from the playlist home. */
    private static LiveTvActivity liveTv(AddPlaylistActivity add) {
        // Steps.next returns the intent the previous screen started. Building the next activity
        // from it carries the new playlist from the add screen to the home screen, and the live
        // choice from home to live TV.
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class, Steps.next(add)).setup().get();
        home.findViewById(R.id.select_live).performClick();
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class, Steps.next(home)).setup().get();
        // Channels load asynchronously, so callers get the screen only once its list is filled.
        Steps.until(() -> !live.channels.isEmpty());
        return live;
    }
}
