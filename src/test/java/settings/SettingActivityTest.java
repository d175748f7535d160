/*
 * Checks the settings hub activity after a login type has been saved in SessionHolder. The open
 * helper saves that type before building the activity, so tab creation sees it; it then idles the
 * main looper. The tab helper finds a tab by key in the activity's tabs list and fails the test
 * when the key is absent. Tests click tabs and then inspect one of three things: the fragment in
 * the content container, the list of tab keys, or the next started intent.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.homeplayer.pro.R;

import app.handlers.TabItem;
import app.session.SessionHolder;
import app.settings.AccountStatusFragment;
import app.settings.AutomationSettingsFragment;
import app.settings.ClearDataFragment;
import app.settings.FormatSettingsFragment;
import app.settings.GeneralSettingFragment;
import app.settings.MultiScreenFragment;
import app.settings.PlayerSettingFragment;
import app.settings.TimeFormatSettingFragment;
import app.settings.UiSettingFragment;
import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.SettingActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StubServers;

/** The settings hub: its tabs follow the login type, each tab opens its page, action rows run their action. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The account tab, shown first, asks the backend for the device record. */
    @Rule
    public final StubServers servers = new StubServers();

    private final Context context = RuntimeEnvironment.getApplication();

    private SettingActivity open(String loginType) {
        // This must happen before the activity is built, because the tab list read after setup
        // differs by login type.
        new SessionHolder(context, 5).saveLoginType(loginType);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Lets main-thread work posted during setup finish before the test reads tabs or
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TabItem tab(SettingActivity activity, String key) {
        for (TabItem tab : activity.tabs) if (tab.key.equals(key)) return tab;
        // A missing key fails with the key's name here, instead of with a NullPointerException at
        // the later click.
        throw new AssertionError("no tab " + key);
    }

    @Test
    public void eachTabOpensItsPageEmbedded() {
        SettingActivity activity = open("stream");
        // LinkedHashMap keeps insertion order, so tabs are clicked in this order. The account tab,
        // selected at start, is clicked last, after every other page has replaced it.
        Map<String, Class<?>> pages = new LinkedHashMap<>();
        pages.put("general", GeneralSettingFragment.class);
        pages.put("ui", UiSettingFragment.class);
        pages.put("format", FormatSettingsFragment.class);
        pages.put("multi_screen", MultiScreenFragment.class);
        pages.put("clear_data", ClearDataFragment.class);
        pages.put("automation", AutomationSettingsFragment.class);
        pages.put("player", PlayerSettingFragment.class);
        pages.put("time_format", TimeFormatSettingFragment.class);
        pages.put("account", AccountStatusFragment.class);
        for (Map.Entry<String, Class<?>> page : pages.entrySet()) {
            tab(activity, page.getKey()).view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_setting_content);
            // The key is the assertion message, so a failure names the tab whose page had the
            // wrong class.
            assertEquals(page.getKey(), page.getValue(), shown.getClass());
            // Each page must receive an "embedded" argument set to true. requireArguments throws
            // if the fragment was given no arguments at all.
            assertTrue(shown.requireArguments().getBoolean("embedded"));
            // The clicked tab's own view must report itself selected once its page is shown.
            assertTrue(tab(activity, page.getKey()).view.isSelected());
        }
    }

    @Test
    public void playlistLoginHasNoXtreamTabs() {
        List<String> keys = new ArrayList<>();
        for (TabItem tab : open("playlist").tabs) keys.add(tab.key);
        assertTrue(keys.contains("multi_screen"));
        assertFalse(keys.contains("format"));
        assertFalse(keys.contains("automation"));
        // Account is checked at index zero because the hub shows that tab first.
        assertEquals("account", keys.get(0));
    }

    @Test
    public void vpnRowOpensTheVpnScreenFromTheApp() {
        SettingActivity activity = open("stream");
        tab(activity, "vpn").view.performClick();
        // Robolectric records started intents instead of launching them. getNextStartedActivity
        // hands back the oldest one not yet taken.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenVPNActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("app", started.getStringExtra("from"));
        // An action row never becomes the selected tab.
        assertEquals("account", activity.selectedTab.key);
    }
}
