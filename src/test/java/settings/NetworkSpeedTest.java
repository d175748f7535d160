/*
 * Runs the speed test screen against the stub backend's test file. A click on start begins the
 * download, and the test waits until testState reaches 4 or 5. It then expects 4 with the done
 * status and a download reading different from the idle one.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.NetworkSpeedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Steps;
import testsupport.StubServers;

/** The speed test downloads the backend's test file and shows the download speed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void startMeasuresTheDownloadSpeed() throws Exception {
        NetworkSpeedActivity activity = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        // The idle text is kept so a changed reading later proves a result was written.
        String idle = activity.downloadText.getText().toString();
        activity.startButton.performClick();
        // Waiting for either end state lets a run that ends in 5 fail at the assert instead of
        // timing out.
        Steps.until(() -> activity.testState == 4 || activity.testState == 5);
        assertEquals(4, activity.testState);
        assertEquals(activity.getString(R.string.speed_test_done), activity.statusView.getText().toString());
        assertNotEquals(idle, activity.downloadText.getText().toString());
    }
}
