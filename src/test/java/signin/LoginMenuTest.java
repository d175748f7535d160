/*
 * Checks the login-method menu by building SelectPlayerActivity fresh for each click. Each click
 * waits until the wanted row is bound in the RecyclerView, clicks the row's rl_login_list view,
 * and checks the class of the started intent. Rows 0 to 2 are fixed login methods. The rows after
 * them are pages from the select_page table, seeded either by a direct insert or by the launcher's
 * app info request.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.LocalStorageActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.SignInCodeActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.WebActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Steps;
import testsupport.StubServers;

/** The login-method menu: each row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginMenuTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        ContentValues page = new ContentValues();
        page.put("title", "Help");
        page.put("redirect_type", "internal");
        page.put("page_data", "http://127.0.0.1/help");
        // Inserting straight into the menu's table puts this page right after the three fixed
        // rows. Row 3 therefore opens it in WebActivity, with page_data as the web_url extra.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).db.insert("select_page", null, page);

        assertEquals("xtream", click(0, SignInActivity.class).getStringExtra("from"));
        click(1, SignInCodeActivity.class);
        click(2, UsersListActivity.class);
        assertEquals("http://127.0.0.1/help", click(3, WebActivity.class).getStringExtra("web_url"));
    }

    @Test
    public void theBackendsPagesOpenDownloadsAndLocalVideos() throws Exception {
        // The launcher's /app_info request stores the backend's pages: WhatsApp, Downloads, Local Storage.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // queryNumEntries counts the table's rows, so the wait ends once all three backend pages
        // are stored.
        Steps.until(() -> DatabaseUtils.queryNumEntries(db.db, "select_page") == 3);

        // The first stored page takes row 3, so rows 4 and 5 are the second and third stored
        // pages.
        click(4, DownloadActivity.class);
        click(5, LocalStorageActivity.class);
    }

    private static Intent click(int row, Class<?> expected) throws Exception {
        SelectPlayerActivity menu = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.rv_list);
        // Rows are bound only after layout and data loading, so the holder at that position is
        // awaited before the click.
        Steps.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_login_list).performClick();
        // Each call builds a new menu, so the next started intent can only come from this click.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
