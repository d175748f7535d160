/*
 * Runs each sign-in screen against stub servers that refuse it: device pairing, activation code
 * and free trial. Each test waits for the refusal to reach the screen and checks what the screen
 * shows. It then calls assertNothingPassed to confirm that no next screen was started and that the
 * DeviceSession singleton holds no JWT.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.SignInCodeActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.TrialAccountActivity;
import lantevik.welmetro.utils.helper.DatabaseHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.DeviceSession;
import testsupport.Steps;
import testsupport.StubServers;

/** The sign-in services of the backend and the provider refuse: each screen says so and lets nothing pass. */
@RunWith(RobolectricTestRunner.class)
public class BackendRefusalTest {

    @Rule
    public final StubServers servers = new StubServers();

    private static void assertNothingPassed(Activity screen) {
        // Returns null when no intent was started, so any navigation fails the test.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // TextUtils.isEmpty accepts both null and an empty string, so either counts as having no
        // token.
        assertTrue(TextUtils.isEmpty(DeviceSession.getInstance(screen).jwtToken));
    }

    @Test
    public void pairingCodeIsRefused() throws Exception {
        SignInDeviceActivity screen = Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
        // The refusal carries no pair code: the screen shows none and Continue stays off.
        Screens.idle(3000);
        assertNull(screen.pairCode);
        // An empty label, not a placeholder text, is expected when no pair code arrived.
        assertEquals("", Steps.text(screen, R.id.tv_pair_code));
        assertFalse(screen.continueButton.isEnabled());
        assertNothingPassed(screen);
    }

    @Test
    public void activationCodeIsRefused() throws Exception {
        SignInCodeActivity screen = Robolectric.buildActivity(SignInCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_activation_code)).setText("ABCD-1234");
        screen.findViewById(R.id.ll_btn_add).performClick();
        // The toast appears only once the voucher request has been answered, so the test polls for
        // it.
        Steps.until(() -> Steps.toast() != null);
        assertEquals("Voucher not accepted", Steps.toast());
        assertNothingPassed(screen);
    }

    @Test
    public void freeTrialIsRefused() throws Exception {
        TrialAccountActivity screen = Robolectric.buildActivity(TrialAccountActivity.class).setup().get();
        // The message view fills in only when the refusal arrives, so the test waits until it has
        // any text.
        Steps.until(() -> !screen.messageView.getText().toString().isEmpty());
        assertEquals("Free trial accounts are not offered", screen.messageView.getText().toString());
        // With the add button hidden and no playlist saved, nothing can be added from the refused
        // trial.
        assertEquals(View.GONE, screen.addButtonLayout.getVisibility());
        assertTrue(new DatabaseHelper(screen).getPlaylists().isEmpty());
        assertNothingPassed(screen);
    }
}
