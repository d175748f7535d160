/*
 * Exercises the VPN screens under Robolectric: OpenVPNActivity saves a profile from a downloaded
 * or a picked config, and OpenVPNProfileActivity lists, connects and deletes profiles. Each check
 * reads VpnProfileStore directly, so the screens and the test share the stored profile list. Every
 * connect attempt ends in the no-client toast.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.homeplayer.pro.R;

import app.model.VpnProfile;
import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.OpenVPNProfileActivity;
import lantevik.welmetro.utils.helper.VpnProfileStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.DeviceFiles;
import testsupport.Steps;
import testsupport.StubServers;

/** VPN profiles: one is added from a downloaded or picked config, listed, connected (no client here) and deleted. */
@RunWith(RobolectricTestRunner.class)
public class OpenVpnTest {

    /**
     * Each connect attempt in these tests is expected to end with this toast.
     */
    private static final String NO_CLIENT = "No VPN client is available on this device";

    @Rule
    public final StubServers servers = new StubServers();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The intent carries from=app; in this mode the first test expects the list-users button to be
     * hidden.
     */
    private static OpenVPNActivity openVpn() {
        return Robolectric.buildActivity(OpenVPNActivity.class, new Intent().putExtra("from", "app")).setup().get();
    }

    private static void type(OpenVPNActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void connectWithADownloadedConfigSavesTheProfile() throws Exception {
        OpenVPNActivity activity = openVpn();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_list_users).getVisibility());
        // rd_2 selects the address source, so the config is downloaded from et_url.
        activity.findViewById(R.id.rd_2).performClick();
        type(activity, R.id.et_user_name, "vpnuser");
        type(activity, R.id.et_login_password, "secret");
        // The config is the downloaded text saved as is, so the terms page body ends up in the
        // profile's config.
        String url = servers.backend.baseUrl() + "/terms";
        type(activity, R.id.et_url, url);
        activity.findViewById(R.id.ll_btn_connected).performClick();
        // The profile is saved only after the download finishes, so the test waits for the store
        // to fill.
        Steps.until(() -> !new VpnProfileStore(context).loadProfiles().isEmpty());
        List<VpnProfile> saved = new VpnProfileStore(context).loadProfiles();
        assertEquals(1, saved.size());
        assertEquals("vpnuser", saved.get(0).name);
        assertEquals("secret", saved.get(0).password);
        assertEquals(url, saved.get(0).source);
        assertTrue(saved.get(0).config.contains("Terms and conditions"));
        // The profile stays saved even though the connect then fails for lack of a client.
        assertEquals(NO_CLIENT, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectWithAConfigFilePickedOnTheDeviceSavesTheProfile() throws Exception {
        DeviceFiles.install();
        File config = folder.newFile("office.ovpn");
        Files.writeString(config.toPath(), "client\ndev tun\n");
        OpenVPNActivity activity = openVpn();
        activity.findViewById(R.id.btn_browse).performClick();
        Steps.pick(activity, DeviceFiles.document(config));
        assertEquals("office.ovpn", activity.browseText.getText().toString());
        type(activity, R.id.et_user_name, "vpnuser");
        type(activity, R.id.et_login_password, "secret");
        // With a picked file there is no download, so the profile can be read right after the
        // click without waiting.
        activity.findViewById(R.id.ll_btn_connected).performClick();
        VpnProfile saved = new VpnProfileStore(context).loadProfiles().get(0);
        // For a picked file, the source is the file name; for a download, it is the URL.
        assertEquals("office.ovpn", saved.source);
        assertEquals("client\ndev tun\n", saved.config);
    }

    @Test
    public void connectWithoutAConfigIsRefused() {
        OpenVPNActivity activity = openVpn();
        type(activity, R.id.et_user_name, "vpnuser");
        type(activity, R.id.et_login_password, "secret");
        // With no config chosen, connect must save nothing and show the missing-config error.
        activity.findViewById(R.id.ll_btn_connected).performClick();
        assertTrue(new VpnProfileStore(context).loadProfiles().isEmpty());
        // The error is read from the toast's view, which this code expects to be a TextView.
        assertEquals(context.getString(R.string.err_vpn_config_missing),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void profileScreenListsConnectsAndDeletes() {
        // saveProfile writes to the same store that the profile screen lists, giving it one row to
        // show.
        openVpn().saveProfile("vpnuser", "secret", "client\ndev tun\n", "office.ovpn");
        OpenVPNProfileActivity screen = Robolectric.buildActivity(OpenVPNProfileActivity.class).setup().get();
        View row = Steps.row(screen.findViewById(R.id.rv_profiles), 0);
        assertEquals("vpnuser", ((TextView) row.findViewById(R.id.tv_profile_title)).getText().toString());
        assertEquals("office.ovpn", ((TextView) row.findViewById(R.id.tv_profile_source)).getText().toString());

        // Tapping the row starts a connect, which ends in the no-client toast.
        row.findViewById(R.id.root_profile).performClick();
        assertEquals(NO_CLIENT, ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.btn_profile_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_yes).performClick();
        // The looper is idled so the deletion and list refresh run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new VpnProfileStore(context).loadProfiles().isEmpty());
        // Deleting the only profile shows the empty state.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty_state).getVisibility());
    }
}
