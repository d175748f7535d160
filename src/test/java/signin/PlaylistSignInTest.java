/*
 * Adds an M3U playlist, or a single stream, through its own screen against the stub provider and
 * checks what gets stored. Both screens are opened with an empty "from" extra, filled in through
 * their fields, and submitted with the add row. Success is checked through the next started
 * intent, the login type in SessionHolder, and the rows read by DatabaseHelper or AppHelper. A
 * refusal is checked through the error toast and through nothing having been started or stored.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.SingleStreamActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionHolder;
import testsupport.Steps;
import testsupport.StubServers;

/** An M3U playlist by its address and a single stream address, as the login-method menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistSignInTest {

    @Rule
    public final StubServers servers = new StubServers();

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("from", "");
        // The activity is built with this intent, so the screen finds the extra in getIntent as it
        // would when opened from the menu.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private AddPlaylistActivity addPlaylist(String password) {
        AddPlaylistActivity screen = open(AddPlaylistActivity.class);
        // The second radio option is chosen before the fields are filled, since this test uses the
        // URL-based input.
        screen.findViewById(R.id.rd_2).performClick();
        screen.nameInput.setText("Family");
        // The URL targets the stub provider's get.php as the demo user. Only the password varies,
        // and any value other than the stub's password makes the provider refuse.
        screen.urlInput.setText(servers.provider.baseUrl() + "/get.php?username=demo&password=" + password + "&type=m3u_plus");
        screen.findViewById(R.id.ll_btn_add).performClick();
        return screen;
    }

    private AddSingleURLActivity addStream(String path) {
        AddSingleURLActivity screen = open(AddSingleURLActivity.class);
        ((EditText) screen.findViewById(R.id.et_any_name)).setText("News");
        ((EditText) screen.findViewById(R.id.et_url)).setText(servers.provider.baseUrl() + path);
        screen.findViewById(R.id.ll_btn_add).performClick();
        return screen;
    }

    @Test
    public void playlistUrlIsLoadedAndThePlaylistHomeOpens() throws Exception {
        AddPlaylistActivity screen = addPlaylist(StubServers.PASSWORD);
        assertEquals(PlaylistActivity.class.getName(), Steps.next(screen).getComponent().getClassName());
        assertEquals("playlist", new SessionHolder(screen, 5).getLoginType());
        // The parsed playlist must contain the entry named World News 24 that the stub provider
        // serves.
        assertTrue(new AppHelper(screen).getPlaylistItems().stream().anyMatch(item -> "World News 24".equals(item.name)));
        // The name typed into the form is the name the saved playlist carries.
        assertEquals("Family", new DatabaseHelper(screen).getPlaylists().get(0).name);
    }

    @Test
    public void refusedPlaylistShowsWhyAndStoresNothing() throws Exception {
        AddPlaylistActivity screen = addPlaylist("wrong");
        Steps.until(() -> Steps.toast() != null);
        assertEquals(screen.getString(R.string.err_server_not_connected), Steps.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The login type is still "none" after the refusal, so nothing switched the app into
        // playlist mode.
        assertEquals("none", new SessionHolder(screen, 5).getLoginType());
        assertTrue(new DatabaseHelper(screen).getPlaylists().isEmpty());
    }

    @Test
    public void listUsersButtonOpensTheUsersList() {
        AddPlaylistActivity screen = open(AddPlaylistActivity.class);
        screen.findViewById(R.id.btn_list_users).performClick();
        assertEquals(UsersListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singleStreamIsStoredAndListed() throws Exception {
        // The provider answers stream 101, while the refusal test below uses 999, which it does
        // not answer.
        AddSingleURLActivity screen = addStream("/live/demo/demo1234/101.ts");
        Intent next = Steps.next(screen);
        assertEquals("single_stream", new SessionHolder(screen, 5).getLoginType());
        // The intent from the add screen is reused to build the list screen, so the list sees the
        // same extras the app would pass.
        Activity list = Robolectric.buildActivity(SingleStreamActivity.class, next).setup().get();
        // findViewById returns null until a row with that id is bound, so the test waits for the
        // first list row.
        Steps.until(() -> list.findViewById(R.id.tv_any_name) != null);
        assertEquals("News", Steps.text(list, R.id.tv_any_name));
        assertEquals(servers.provider.baseUrl() + "/live/demo/demo1234/101.ts", Steps.text(list, R.id.tv_video_url));
    }

    @Test
    public void singleStreamThatDoesNotAnswerIsNotStored() throws Exception {
        AddSingleURLActivity screen = addStream("/live/demo/demo1234/999.ts");
        Steps.until(() -> Steps.toast() != null);
        assertEquals(screen.getString(R.string.err_server_not_connected), Steps.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The screen's own helper is queried, so the check reads the same database the add path
        // would have written to.
        assertTrue(screen.dbHelper.loadSingleStreams().isEmpty());
    }
}
