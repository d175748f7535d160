/*
 * Checks the account page against the stub backend through a Robolectric-built activity. One test
 * waits for the page's request to finish and then reads the status, plan, MAC and version texts.
 * The other enters a voucher in the redeem dialog and reads the refusal toast.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.AccountStatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Steps;
import testsupport.StubServers;

/** The account page: the device record the backend answers, and a voucher that it refuses. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatusTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void showsTheBackendsDeviceRecord() throws Exception {
        Activity page = Robolectric.buildActivity(AccountStatusActivity.class).setup().get();
        // The refresh button is enabled again once the backend's answer has been applied, so the
        // texts are read only after that.
        Steps.until(() -> page.findViewById(R.id.btn_refresh).isEnabled());
        assertEquals(page.getString(R.string.gg_account_status_blocked), Steps.text(page, R.id.tv_status_badge));
        assertEquals(page.getString(R.string.gg_account_plan_none), Steps.text(page, R.id.tv_plan));
        String mac = Steps.text(page, R.id.tv_mac);
        // Upper-case equality shows the MAC is displayed in capitals, and the next check shows it
        // is neither empty nor the placeholder.
        assertEquals(mac.toUpperCase(), mac);
        assertTrue(mac.length() > 0 && !mac.equals(page.getString(R.string.gg_account_placeholder)));
        assertEquals("13.0.0", Steps.text(page, R.id.tv_app_version));
    }

    @Test
    public void voucherIsRefusedAndTheDialogStays() throws Exception {
        Activity page = Robolectric.buildActivity(AccountStatusActivity.class).setup().get();
        page.findViewById(R.id.btn_redeem_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_redeem_code)).setText("GIFT-2024");
        dialog.findViewById(R.id.tv_redeem_submit).performClick();
        // The test waits for both the re-enabled submit button and a toast, so it reads the
        // refusal and not an earlier state.
        Steps.until(() -> dialog.findViewById(R.id.tv_redeem_submit).isEnabled() && ShadowToast.getLatestToast() != null);
        assertEquals("Voucher not accepted", ShadowToast.getTextOfLatestToast());
        // The dialog staying open after a refusal leaves the code editable for another try.
        assertTrue(dialog.isShowing());
    }
}
