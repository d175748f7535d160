/*
 * Opens each standalone settings activity, changes its controls, presses its save row, and reads
 * the stored values back. Values are read through SessionHolder getters or the raw
 * SharedPreferences behind the holder. Checkboxes and text fields are set directly, while radio
 * buttons and dialog choices are clicked and followed by a main-looper idle so their listeners run
 * before saving. Every default passed to a raw getter differs from the value the test expects, so
 * a key that was never written fails instead of passing on its default.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.homeplayer.pro.R;

import androidx.nemosofts.utils.FormatUtils;

import app.session.SessionHolder;
import lantevik.welmetro.activity.SettingAutomationActivity;
import lantevik.welmetro.activity.SettingDownloadActivity;
import lantevik.welmetro.activity.SettingFormatActivity;
import lantevik.welmetro.activity.SettingGeneralActivity;
import lantevik.welmetro.activity.SettingMultiScreenActivity;
import lantevik.welmetro.activity.SettingPlayerActivity;
import lantevik.welmetro.activity.SettingTimeFormatActivity;
import lantevik.welmetro.activity.SettingUIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Steps;

/** Each standalone settings page stores what its save button saves under the key its readers read. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Setup runs create, start and resume. Idling afterwards lets views filled by posted work show
     * their stored values before the test changes them.
     */
    private static Activity open(Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after every click makes sure any dialog opened, or any value written, by the
        // listener is in place for the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SessionHolder settings() {
        return new SessionHolder(context, 5);
    }

    private SharedPreferences prefs() {
        // The holder's second field is cast to SharedPreferences, so keys without a getter can be
        // read directly.
        return (SharedPreferences) settings().second;
    }

    @Test
    public void generalPageStoresAgentAndLongRecentLists() {
        Activity page = open(SettingGeneralActivity.class);
        ((EditText) page.findViewById(R.id.et_agent_name)).setText("MyAgent/1.0");
        // The second radio option is expected to set both recent-list limits, so one click must
        // produce the 50 read for both the live and movie keys.
        click(page, R.id.rd_2);
        click(page, R.id.ll_btn_save);
        assertEquals("MyAgent/1.0", settings().getAgentName());
        assertEquals(50, prefs().getInt("live_limit", 20));
        assertEquals(50, prefs().getInt("movie_limit", 20));
    }

    @Test
    public void uiPageStoresShimmerAndCardTitle() {
        Activity page = open(SettingUIActivity.class);
        ((CompoundButton) page.findViewById(R.id.cbox_shimmering_home)).setChecked(false);
        ((CompoundButton) page.findViewById(R.id.cbox_card_title)).setChecked(false);
        click(page, R.id.ll_btn_save);
        assertFalse(settings().isShimmerHome());
        assertFalse(prefs().getBoolean("ui_card_title", true));
    }

    @Test
    public void playerPageStoresSoftwareDecoding() {
        Activity page = open(SettingPlayerActivity.class);
        // Picking the second radio option must turn hardware decoding off once saved.
        click(page, R.id.rd_2);
        click(page, R.id.ll_btn_save);
        assertFalse(settings().isHardwareDecoding());
    }

    @Test
    public void formatPageStoresTsForLiveUrls() {
        Activity page = open(SettingFormatActivity.class);
        click(page, R.id.rd_2);
        click(page, R.id.ll_btn_save);
        // The live players build ".ts" URLs when live_format is 1.
        assertEquals(1, prefs().getInt("live_format", 0));
    }

    @Test
    public void timeFormatPageStores12HourClockForTimestamps() {
        Activity page = open(SettingTimeFormatActivity.class);
        click(page, R.id.rd_1);
        click(page, R.id.ll_btn_save);
        // rd_1 leaves isTimeFormat false, and the formatter call below receives that flag and must
        // then produce a time with an AM or PM suffix.
        assertFalse(settings().isTimeFormat());
        String time = FormatUtils.getTimestamp("1700000000", settings().isTimeFormat());
        // Only the suffix is checked, so the result does not depend on the time zone the test runs
        // in. The formatted text doubles as the failure message.
        assertTrue(time, time.endsWith("AM") || time.endsWith("PM"));
    }

    @Test
    public void downloadPageStoresMobileOnly() {
        Activity page = open(SettingDownloadActivity.class);
        ((CompoundButton) page.findViewById(R.id.switch_wifi)).setChecked(false);
        ((CompoundButton) page.findViewById(R.id.switch_mobile)).setChecked(true);
        click(page, R.id.ll_btn_save);
        assertFalse(prefs().getBoolean("download_wifi_allowed", true));
        assertTrue(prefs().getBoolean("download_mobile_allowed", false));
        // A second, freshly built page reads the saved flags back, so its summary proves that
        // Wi-Fi off with mobile on maps to the mobile-only string.
        TextView summary = open(SettingDownloadActivity.class).findViewById(R.id.tv_download_network_summary);
        assertEquals(context.getString(R.string.download_network_summary_mobile_only), summary.getText().toString());
    }

    @Test
    public void automationPageStoresSwitchesAndPickedHours() {
        Activity page = open(SettingAutomationActivity.class);
        ((CompoundButton) page.findViewById(R.id.cbox_auto_update_live)).setChecked(false);
        click(page, R.id.ll_auto_update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The chosen hours reach preferences only after the dialog's submit and then the page's
        // save. add_data is read back as 10 below.
        Steps.row(dialog.findViewById(R.id.rv_radio_btn), 5).performClick(); // "10 Hours"
        dialog.findViewById(R.id.tv_submit).performClick();
        click(page, R.id.ll_btn_save);
        assertFalse(prefs().getBoolean("auto_update_live", true));
        assertEquals(10, prefs().getInt("add_data", 5));
    }

    @Test
    public void multiScreenPageStoresSwitchAndPickedLayout() {
        Activity page = open(SettingMultiScreenActivity.class);
        click(page, R.id.btn_select);
        // Picking the three-screen image in the layout dialog must lead to 3 in screen_data after
        // saving. Idling lets the dialog's click handling finish first.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_screen_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) page.findViewById(R.id.cbox_screen)).setChecked(false);
        click(page, R.id.ll_btn_save);
        assertFalse(prefs().getBoolean("is_screen", true));
        assertEquals(3, prefs().getInt("screen_data", 5));
    }
}
