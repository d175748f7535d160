/*
 * Two accounts are saved through DatabaseHelper, both pointing at the stub provider, and then
 * UsersListActivity is opened. The first test checks that each row shows its account's name.
 * Tapping the demo row must start OneUIActivity, and a fresh SessionHolder must then read back
 * that account's user, id, login type and name. The second test taps the expired row: it must show
 * the server-not-connected toast, start nothing and leave the login type at "none".
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.PlaylistEntry;
import app.session.SessionHolder;
import testsupport.Steps;
import testsupport.StubServers;

/** Several saved accounts: the users list shows each, and a row signs that account in. */
@RunWith(RobolectricTestRunner.class)
public class UsersListTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * The id that addUser returned for the demo account, compared with the session's user id after
     * the click.
     */
    private String home;
    private UsersListActivity screen;
    private RecyclerView list;

    /** Two saved accounts, as sign-ins store them: an expired one, then the demo account. */
    private void openList() throws InterruptedException {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addUser(new PlaylistEntry("", "Office", "expired", "expired1", servers.provider.baseUrl(), "xui", 0));
        // Saved second, so it is row 1. Its id is kept to check which account the click signed in.
        home = db.addUser(new PlaylistEntry("", "Living room", StubServers.USER, StubServers.PASSWORD, servers.provider.baseUrl(), "xui", 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsersListActivity.class).putExtra("from", "");
        screen = Robolectric.buildActivity(UsersListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.rv);
        // Rows bind after layout and background loading, so the test waits until the second row's
        // holder exists before reading either row.
        Steps.until(() -> list.findViewHolderForAdapterPosition(1) != null);
    }

    @Test
    public void listsSavedAccountsAndSignsInTheClickedOne() throws Exception {
        openList();
        assertEquals("Office", Screens.text(Steps.row(list, 0), R.id.tv_users_list));
        View second = Steps.row(list, 1);
        assertEquals("Living room", Screens.text(second, R.id.tv_users_list));

        second.findViewById(R.id.rl_users_bg).performClick();
        assertEquals(OneUIActivity.class.getName(), Steps.next(screen).getComponent().getClassName());
        // A fresh holder reads back what the click stored, not state held by the screen.
        SessionHolder session = new SessionHolder(screen, 5);
        assertEquals(StubServers.USER, session.getUsername());
        assertEquals(home, session.getUserId());
        assertEquals("one_ui", session.getLoginType());
        assertEquals("Living room", session.getAnyName());
    }

    @Test
    public void expiredAccountIsRefused() throws Exception {
        openList();
        Steps.row(list, 0).findViewById(R.id.rl_users_bg).performClick();
        // The refusal comes back from the stub provider asynchronously, so the test waits for a
        // toast before comparing its text.
        Steps.until(() -> Steps.toast() != null);
        assertEquals(screen.getString(R.string.err_server_not_connected), Steps.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A fresh holder still reports "none", so the refused sign-in stored no login type.
        assertEquals("none", new SessionHolder(screen, 5).getLoginType());
    }
}
