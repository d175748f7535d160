/*
 * Drives the parental PIN dialog of the settings hub under Robolectric. Before each test, a fresh
 * settings activity is built, the tab keyed "parental" is clicked, and the newest dialog is kept.
 * Each helper call types into one of the old, new and confirm rows and idles the main looper, so
 * the dialog reacts to each entry in turn. Results are read two ways: SessionHolder returns the
 * PIN in clear, and the raw preference behind it is checked for the cleartext.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.homeplayer.pro.R;

import app.handlers.TabItem;
import app.session.SessionHolder;
import lantevik.welmetro.activity.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StubServers;

/** The parental PIN dialog of the settings hub (SessionHolder role 22). */
@RunWith(RobolectricTestRunner.class)
public class ParentalPinTest {

    /** The account tab, shown first, asks the backend for the device record. */
    @Rule
    public final StubServers servers = new StubServers();

    private final Context context = RuntimeEnvironment.getApplication();
    private Dialog dialog;

    @Before
    public void openDialog() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clicking the tab keyed "parental" opens the dialog. If no tab matched, the field below
        // gets whatever ShadowDialog recorded last, which is null when no dialog was shown.
        for (TabItem tab : activity.tabs) if (tab.key.equals("parental")) tab.view.performClick();
        dialog = ShadowDialog.getLatestDialog();
    }

    private EditText row(int id) {
        // Each PIN row is an included layout whose field shares the id et_pin, so the row id alone
        // decides which of the three fields is returned.
        return dialog.findViewById(id).findViewById(R.id.et_pin);
    }

    private void type(int id, String pin) {
        row(id).setText(pin);
        // Idling runs the main-thread work posted by the text change, so the dialog's reaction
        // settles before the next entry or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String stored() {
        // Reads the raw adult_password value through the holder's second field rather than through
        // getAdultPassword, so tests see the stored form. An empty string means nothing was saved.
        return ((SharedPreferences) new SessionHolder(context, 5).second).getString("adult_password", "");
    }

    @Test
    public void defaultPinIsReplacedByTheNewOneEncrypted() {
        type(R.id.pin_old, "000000");
        type(R.id.pin_new, "123456");
        type(R.id.pin_confirm, "123456");
        // The holder hands back the clear PIN, while the raw preference checked next must not
        // contain it, so the PIN is not stored as plain text.
        assertEquals("123456", new SessionHolder(context, 5).getAdultPassword());
        assertFalse(stored().contains("123456"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongOldPinIsRefused() {
        type(R.id.pin_old, "111111");
        assertNotNull(row(R.id.pin_old).getError());
        type(R.id.pin_new, "123456");
        type(R.id.pin_confirm, "123456");
        // Even with matching new and confirm entries, a refused old PIN leaves the preference
        // empty and the dialog still showing.
        assertEquals("", stored());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void mismatchedConfirmationIsRefused() {
        type(R.id.pin_old, "000000");
        type(R.id.pin_new, "123456");
        type(R.id.pin_confirm, "654321");
        assertEquals("", stored());
        assertEquals(context.getString(R.string.err_pin_not_match), row(R.id.pin_confirm).getError().toString());
    }
}
