/*
 * Two start-up runs against the StubServers rule, each built directly with Robolectric so the test
 * can read the intents the launcher starts. In the first, a sign-in already exists, and the
 * launcher must still hand off to ExpiredActivity with a BLOCKED status and then start nothing
 * more. In the second there is no network. The launcher must wait on a retry dialog, and once the
 * network returns, retry leads to the same refusal.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.ExpiredActivity;
import lantevik.welmetro.activity.LauncherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionHolder;
import testsupport.Steps;
import testsupport.StubServers;

/** The start: the backend's licence check refuses, even with a signed-in account waiting behind it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void startEndsAtTheRefusalAndNeverAtHome() throws Exception {
        // The stored sign-in and the flags islogged, autologin and first_open=false give the start
        // an account to go on with, so the refusal is what decides where it ends.
        servers.signIn(RuntimeEnvironment.getApplication(), "one_ui");
        ((SharedPreferences.Editor) new SessionHolder(RuntimeEnvironment.getApplication(), 5).third)
                .putBoolean("islogged", true).putBoolean("autologin", true).putBoolean("first_open", false).commit();

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's next started intent is read here instead of being launched, so its target
        // and extras can be checked before ExpiredActivity is built from it.
        Intent next = Steps.next(launcher);
        assertEquals(ExpiredActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BLOCKED", next.getStringExtra("gg_status"));
        assertTrue(launcher.isFinishing());
        // Two seconds of background work and looper time give any delayed start after the refusal
        // a chance to appear before the next line checks that none did.
        Screens.idle(2000);
        assertNull("nothing passes the refusal", shadowOf(launcher).getNextStartedActivity());

        // The refusal screen is built from the launcher's own intent, so it sees the gg_status
        // extra checked above.
        Activity refusal = Robolectric.buildActivity(ExpiredActivity.class, next).setup().get();
        assertEquals(refusal.getString(R.string.gg_account_status_blocked), Steps.text(refusal, R.id.tv_expired_title));
        // Exit must finish the refusal screen; no other screen is expected after it.
        refusal.findViewById(R.id.tv_expired_exit).performClick();
        assertTrue(refusal.isFinishing());
    }

    @Test
    public void offlineStartWithoutSessionWaitsForRetryThenRefuses() throws Exception {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored before retry.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the launcher must stop at its dialog instead of starting a
        // screen.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The dialog may appear only after background work, so the test waits for it instead of
        // reading it at once.
        Steps.until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(launcher.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // The network comes back before the tap, so retry can reach the licence check, which
        // refuses.
        shadowOf(network).setActiveNetworkInfo(online);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(ExpiredActivity.class.getName(), Steps.next(launcher).getComponent().getClassName());
    }
}
