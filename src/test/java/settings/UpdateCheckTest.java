/*
 * Exercises the settings hub's update tab against the app info the stub backend serves. With the
 * stock data the check ends in a toast. offerVersion14 instead copies the stock backend files into
 * a temporary directory and rewrites app_info.json to announce version 14. It then starts a second
 * BackendServer on that data and sets the system property that points the app at it.
 * checkForUpdate clicks the update tab and waits until a toast or a dialog appears, and each test
 * inspects whichever one came.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.homeplayer.pro.R;

import app.handlers.TabItem;
import lantevik.welmetro.activity.SettingActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testsupport.Steps;
import testsupport.StubServers;

/** The settings hub's update check against /app_info: "latest" toast, update dialog, forced update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * This second backend is started only by offerVersion14 and stays null in tests that use the
     * stock backend.
     */
    private BackendServer newer;

    @After
    public void stopNewer() {
        // Only tests that called offerVersion14 have a second server, so null means there is
        // nothing to stop.
        if (newer != null) newer.stop();
    }

    /** Points the app at a backend whose /app_info offers version 14 (forced or not). */
    private void offerVersion14(boolean forced) throws Exception {
        // A fresh temporary directory keeps the rewritten data apart from the stock files, which
        // are only read.
        Path data = Files.createTempDirectory("backend");
        Path dir = Files.createDirectories(data.resolve("backend"));
        Path stock = Path.of("stubs/server/data/backend");
        // Only these two stock files are copied, so the new server's backend directory holds them
        // plus the rewritten app_info.json.
        for (String file : new String[]{"dns_codes.json", "notifications.json"}) {
            Files.copy(stock.resolve(file), dir.resolve(file));
        }
        // Each replace must match an exact stock JSON fragment, spacing included. If a fragment is
        // not found, String.replace leaves the text unchanged and that value is served as stock.
        Files.writeString(dir.resolve("app_info.json"), Files.readString(stock.resolve("app_info.json"))
                .replace("\"android_update_status\": 0", "\"android_update_status\": 1")
                .replace("\"android_version_code\": 13", "\"android_version_code\": 14")
                .replace("\"android_version_name\": \"13.0.0\"", "\"android_version_name\": \"14.0.0\"")
                .replace("\"android_apk_url\": \"\"", "\"android_apk_url\": \"https://files.example/app.apk\"")
                .replace("\"android_force_update\": 0", "\"android_force_update\": " + (forced ? 1 : 0)));
        newer = new BackendServer(0, data, servers.provider.baseUrl());
        newer.start();
        System.setProperty("homeplayer.host.api.service.example", newer.baseUrl());
    }

    private static SettingActivity checkForUpdate() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (TabItem tab : activity.tabs) if (tab.key.equals("update")) tab.view.performClick();
        // The answer arrives asynchronously, so the test polls until either a toast or a dialog
        // has been recorded, rather than asserting right after the click.
        Steps.until(() -> ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void currentVersionGetsTheLatestToast() throws Exception {
        SettingActivity activity = checkForUpdate();
        // With stock data the offered version is not newer, so the toast must carry the
        // latest-version string.
        assertEquals(activity.getString(R.string.update_latest), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        offerVersion14(false);
        SettingActivity activity = checkForUpdate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // The message must name 14.0.0, the version name written into app_info.json above.
        assertTrue(message.getText().toString().contains("14.0.0"));
        // Without forcing, the negative button offers to update later; the forced test below
        // expects exit there instead.
        assertEquals(activity.getString(R.string.update_later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void forcedUpdateExitsOnTheNegativeButton() throws Exception {
        offerVersion14(true);
        SettingActivity activity = checkForUpdate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the button's posted handling before the check that the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
