/*
 * Local Storage: the device's videos (Android's video store, as the start installs it over a folder
 * of files) listed by folder, and played in the app's player from the grid or from the system's
 * video picker.
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import com.homeplayer.pro.R;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.Category;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.LocalStorageActivity;
import model.VideoItem;
import start.DeviceFiles;
import stubs.server.Media;
import testsupport.Steps;

/**
 * The qualifiers give a landscape screen of 960 by 540 dp at mdpi density for every test in this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LocalStorageTest {

    /**
     * A new temporary folder per test serves as the device's video directory and is deleted after
     * the test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private LocalStorageActivity storage;

    /** Two videos of three seconds, the concert the newer, in two folders, beside a file that is no video. */
    @Before
    public void openLocalStorage() throws Exception {
        // The directory is set before install, so the video store is built over this folder's
        // files.
        DeviceFiles.videos = folder.getRoot();
        video("Holidays/beach.mp4", 1_000_000L);
        // The modified times are in milliseconds: 2,000,000 is later than 1,000,000, so the
        // concert counts as the newer video.
        video("Concerts/stage.mp4", 2_000_000L);
        // This text file is not a video, so it must not show up; the grid's count of 2 confirms it
        // is left out.
        Files.writeString(folder.newFile("notes.txt").toPath(), "not a video");
        Robolectric.setupContentProvider(PicassoProvider.class);
        DeviceFiles.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        storage = Robolectric.buildActivity(LocalStorageActivity.class).setup().get();
        // Videos are loaded in the background after setup, so the test waits for the first ones to
        // arrive.
        Steps.until(() -> !storage.allVideos.isEmpty());
    }

    private void video(String path, long modified) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        // Three seconds of silent MP3 bytes are written under an .mp4 name, which is enough for
        // the store to list the file and for the player to play it.
        Files.write(file.toPath(), Media.silentMp3(3));
        file.setLastModified(modified);
    }

    @Test
    public void theVideosAreListedByFolderAndATappedOnePlays() {
        // "All Videos" is selected at start, so both videos are shown before any folder is chosen.
        assertEquals(List.of("All Videos", "Concerts", "Holidays"),
                storage.folders.stream().map(folder -> ((Category) folder).name).toList());
        assertEquals(2, storage.filteredVideos.size());
        // Row 2 is "Holidays", so picking it narrows the grid to that folder's one video.
        Steps.row(storage.folderList, 2).findViewById(R.id.tv_cat_mob).performClick();
        assertEquals(1, storage.filteredVideos.size());
        Steps.row(storage.videoList, 0).findViewById(R.id.ll_item_root).performClick();
        assertPlays("beach");
    }

    @Test
    public void aVideoPickedInTheSystemsPickerPlays() {
        // The first entry of allVideos is taken, and its uri is handed back as the picker's
        // result.
        Uri newest = Uri.parse(((VideoItem) storage.allVideos.get(0)).uri);
        storage.findViewById(R.id.iv_picker_video).performClick();
        Steps.pick(storage, newest);
        assertPlays(newest.getLastPathSegment());
    }

    /**
     * The player is built from the intent that the storage screen started; playback must pass one
     * second to count, which proves the file actually plays and not only that the title was set.
     */
    private void assertPlays(String title) {
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, Steps.next(storage)).setup().get();
        assertEquals(title, Steps.text(player, R.id.tv_player_title));
        Steps.until(() -> player.player.getCurrentPosition() > 1000);
    }
}
