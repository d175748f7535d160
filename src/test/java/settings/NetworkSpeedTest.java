package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.NetworkSpeedActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StubServers;

/** The speed test downloads the backend's test file and shows the download speed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void startMeasuresTheDownloadSpeed() throws Exception {
        NetworkSpeedActivity activity = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        String idle = activity.downloadText.getText().toString();
        activity.startButton.performClick();
        for (int i = 0; i < 300 && activity.testState != 4 && activity.testState != 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(4, activity.testState);
        assertEquals(activity.getString(R.string.speed_test_done), activity.statusView.getText().toString());
        assertNotEquals(idle, activity.downloadText.getText().toString());
    }
}
