/*
 * Drives the clear-data settings page under Robolectric. open() stores a login type and user id 7
 * before building the page, and tapRow() clicks a row and returns the toast it raises. The stream
 * login lists six rows and the playlist login one. Each clear reports success on the first tap and
 * already cleared on the next.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import app.model.CategoryItem;
import app.session.SessionHolder;
import lantevik.welmetro.activity.SettingClearDataActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Steps;

/** The clear-data page: the signed-in user's history emptied, the cache cleared, each only once. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The page reads the login type and user id when it is created, so both are saved before the
     * activity is built.
     */
    private RecyclerView open(String loginType) {
        SessionHolder settings = new SessionHolder(context, 5);
        settings.saveLoginType(loginType);
        settings.saveUserId("7");
        Activity page = Robolectric.buildActivity(SettingClearDataActivity.class).setup().get();
        return page.findViewById(R.id.rv);
    }

    private static String tapRow(RecyclerView rows, int position) {
        // The reset makes the wait below see only this click's toast and not one left over from an
        // earlier tap.
        ShadowToast.reset();
        Steps.row(rows, position).performClick();
        Steps.until(() -> ShadowToast.getLatestToast() != null);
        return Steps.toast();
    }

    private static CategoryItem channel(String id) {
        CategoryItem item = new CategoryItem();
        item.id = id;
        item.name = "Channel " + id;
        return item;
    }

    @Test
    public void clearChannelsEmptiesTheUsersHistoryOnce() throws Exception {
        // A recent channel is stored under user 8 and another under user 7. This shows that
        // clearing removes only the signed-in user's entries.
        new SessionHolder(context, 5).saveUserId("8");
        new DatabaseHelper(context).addToRecent("recent_live", channel("1"), 20);
        new SessionHolder(context, 5).saveUserId("7");
        new DatabaseHelper(context).addToRecent("recent_live", channel("2"), 20);

        RecyclerView rows = open("stream");
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.clear_channels) + " Success", tapRow(rows, 1));
        assertTrue(new DatabaseHelper(context).loadLive("recent_live", false).isEmpty());
        // After switching back to user 8, its single entry must still be there.
        new SessionHolder(context, 5).saveUserId("8");
        assertEquals(1, new DatabaseHelper(context).loadLive("recent_live", false).size());

        // A second tap finds nothing left for user 7 and reports already cleared.
        assertEquals(context.getString(R.string.already_cleared), tapRow(rows, 1));
    }

    @Test
    public void clearCacheDeletesCachedFilesOnce() throws Exception {
        File cached = new File(context.getCacheDir(), "images/poster.jpg");
        cached.getParentFile().mkdirs();
        // 4096 zero bytes under images/ give the cache a file to delete.
        Files.write(cached.toPath(), new byte[4096]);

        RecyclerView rows = open("playlist");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.clear_cache) + " Success", tapRow(rows, 0));
        assertFalse(cached.exists());
        assertEquals(context.getString(R.string.already_cleared), tapRow(rows, 0));
    }

    @Test
    public void emptyCacheIsAlreadyCleared() throws Exception {
        // With nothing cached, even the first tap reports already cleared.
        assertEquals(context.getString(R.string.already_cleared), tapRow(open("playlist"), 0));
    }
}
