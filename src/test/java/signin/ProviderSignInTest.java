/*
 * Signs in to the stub provider through SignInActivity, opened with a "from" extra as the menu
 * passes it, and checks where the app goes and what it stores. signIn fills the name, user,
 * password and URL fields and presses the add row. Tests follow the started intent, then read
 * SessionHolder and DatabaseHelper twice: once through their getters, which return clear values,
 * and once as raw stored text. Other tests reach the provider through a DNS code typed as the URL,
 * or through a row of the DNS list the launcher stores. A wrong password must leave the session
 * and the users table empty.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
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

/** Provider sign-in as the login-method menu opens it: stored encrypted, or refused. */
@RunWith(RobolectricTestRunner.class)
public class ProviderSignInTest {

    @Rule
    public final StubServers servers = new StubServers();

    private static SignInActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("from", from);
        // The from extra shapes the stored login type: "xtream" leads to one_ui and "stream" to
        // stream, as the tests below show.
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    private Activity signIn(String from, String password, String url) {
        Activity screen = open(from);
        ((EditText) screen.findViewById(R.id.et_any_name)).setText("Home box");
        ((EditText) screen.findViewById(R.id.et_user_name)).setText(StubServers.USER);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_url)).setText(url);
        screen.findViewById(R.id.ll_btn_add).performClick();
        return screen;
    }

    @Test
    public void accountIsStoredEncryptedAndHomeOpens() throws Exception {
        Activity screen = signIn("xtream", StubServers.PASSWORD, servers.provider.baseUrl());
        Intent home = Steps.next(screen);
        assertEquals(OneUIActivity.class.getName(), home.getComponent().getClassName());
        assertTrue("a fresh task: Back leaves the app", (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        SessionHolder session = new SessionHolder(screen, 5);
        assertEquals(StubServers.USER, session.getUsername());
        // The getters return clear values, while the raw username and password preferences must
        // not contain them. An empty stored password fails too, since it would mean nothing was
        // saved.
        assertEquals(StubServers.PASSWORD, session.getPassword());
        assertEquals("one_ui", session.getLoginType());
        assertEquals("Home box", session.getAnyName());
        String stored = ((SharedPreferences) session.second).getString("password", "");
        assertFalse("the prefs hold cipher text", stored.isEmpty() || stored.contains(StubServers.PASSWORD));
        assertFalse(((SharedPreferences) session.second).getString("username", "").contains(StubServers.USER));
        DatabaseHelper users = new DatabaseHelper(screen);
        // The users table follows the same rule: the playlist object carries the clear password,
        // but the raw user_pass column must not contain it.
        assertEquals(StubServers.PASSWORD, users.getPlaylists().get(0).password);
        assertFalse(DatabaseUtils.stringForQuery(users.db, "SELECT user_pass FROM users", null).contains(StubServers.PASSWORD));
    }

    @Test
    public void streamLoginIsStoredAsStream() throws Exception {
        Activity screen = signIn("stream", StubServers.PASSWORD, servers.provider.baseUrl());
        Steps.next(screen);
        assertEquals("stream", new SessionHolder(screen, 5).getLoginType());
        // The saved playlist row must carry the same type as the session.
        assertEquals("stream", new DatabaseHelper(screen).getPlaylists().get(0).type);
    }

    @Test
    public void dnsCodeIsResolvedByTheBackendToTheProvider() throws Exception {
        Activity screen = signIn("xtream", StubServers.PASSWORD, "DEMO");
        assertEquals(OneUIActivity.class.getName(), Steps.next(screen).getComponent().getClassName());
        // After sign-in the URL field holds the provider's base URL, so the code typed as DEMO was
        // replaced by the address the backend resolved.
        assertEquals(servers.provider.baseUrl(), Steps.text(screen, R.id.et_url));
        assertEquals(StubServers.USER, new SessionHolder(screen, 5).getUsername());
    }

    @Test
    public void providerChosenFromTheDnsListIsSignedInto() throws Exception {
        // The start stores the backend's provider list before its licence check refuses.
        Steps.next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        SignInActivity screen = open("xtream");
        ((EditText) screen.findViewById(R.id.et_user_name)).setText(StubServers.USER);
        ((EditText) screen.findViewById(R.id.et_login_password)).setText(StubServers.PASSWORD);
        // Scrolling first makes the row at position 1 exist as a view before it is fetched.
        screen.dnsRecyclerView.scrollToPosition(1);
        View provider = Steps.row(screen.dnsRecyclerView, 1);
        assertEquals("Stand-in provider", Screens.text(provider, R.id.tv_dns));
        // Clicking the row must put its address into the URL field, which is checked after the
        // sign-in completes.
        provider.performClick();
        screen.findViewById(R.id.ll_btn_add).performClick();
        assertEquals(OneUIActivity.class.getName(), Steps.next(screen).getComponent().getClassName());
        assertEquals(servers.provider.baseUrl(), Steps.text(screen, R.id.et_url));
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingStored() throws Exception {
        Activity screen = signIn("xtream", "wrong", servers.provider.baseUrl());
        Steps.until(() -> Steps.toast() != null);
        assertEquals(screen.getString(R.string.err_server_not_connected), Steps.toast());
        // No started intent and an activity that is not finishing together mean the screen stayed
        // open after the refusal.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        SessionHolder session = new SessionHolder(screen, 5);
        assertEquals("none", session.getLoginType());
        // A null or an empty username both count as nothing stored.
        assertTrue(session.getUsername() == null || session.getUsername().isEmpty());
        assertTrue(new DatabaseHelper(screen).getPlaylists().isEmpty());
    }
}
