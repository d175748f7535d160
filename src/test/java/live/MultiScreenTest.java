/*
 * Multi-screen (MultipleScreenActivity): the screen layout from the stored setting or the layout
 * dialog, and an empty screen that gets its channel from the channel picker (FilterActivity).
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.homeplayer.pro.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionHolder;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import testsupport.Steps;
import testsupport.StubServers;

/**
 * Robolectric runs these tests with fixed width, height, orientation and density qualifiers, so
 * each run resolves the same layout resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MultiScreenTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Runs before each test, so every screen starts signed in with a "stream" login and a loaded
     * catalog; the picker's channel list and the expected stream address both depend on this
     * state.
     */
    @Before
    public void signInWithLive() {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(1);
    }

    /**
     * These are the same preferences the activity reads its layout from, reached through the
     * SessionHolder's field second and cast to SharedPreferences.
     */
    private static SharedPreferences settings() {
        return (SharedPreferences) new SessionHolder(RuntimeEnvironment.getApplication(), 5).second;
    }

    @Test
    public void storedLayoutIsShownAndAScreenPlaysThePickedChannel() {
        // commit() writes synchronously, so the stored layout 2 and is_screen false are in place
        // before the activity is created and reads them.
        settings().edit().putBoolean("is_screen", false).putInt("screen_data", 2).commit();
        MultipleScreenActivity screens = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        // Setup can return before the layout is applied; container three being gone marks the
        // two-screen layout as done.
        Steps.until(() -> screens.containerThree.getVisibility() == View.GONE);
        assertEquals(2, screens.screenLayout);
        assertEquals(View.VISIBLE, screens.containerTwo.getVisibility());

        // Clicking the second screen starts the picker for a result; the captured intent is used
        // both to build the picker and to route its result back.
        screens.findViewById(R.id.vw_player_tow).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screens).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is built from the exact intent the screen sent, so it sees every extra the
        // screen put on it.
        ActivityController<FilterActivity> controller = Robolectric.buildActivity(FilterActivity.class, pick.intent).setup();
        FilterActivity picker = controller.get();
        Steps.until(() -> !picker.shownChannels.isEmpty());
        // Row 1 is the second channel, which the test expects to come back as stream id "102".
        LiveFixture.clickRow(picker.channelList, 1);
        assertTrue(picker.isFinishing());
        ShadowActivity result = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("102", result.getResultIntent().getStringExtra("stream_id"));

        // This feeds the result to the screen as a returning picker would. The expected address is
        // the provider base URL plus /live/demo/demo1234/ and the picked id 102 with an .m3u8
        // suffix.
        shadowOf(screens).receiveResult(pick.intent, result.getResultCode(), result.getResultIntent());
        assertEquals("City Report", screens.channelTwo.name);
        assertEquals(servers.provider.baseUrl() + "/live/demo/demo1234/102.m3u8",
                screens.playerTwo.getCurrentMediaItem().localConfiguration.uri.toString());
        // The first screen that plays gets the sound.
        assertEquals(2, screens.audioScreen);
    }

    @Test
    public void layoutPickedInTheDialogIsShown() {
        // Robolectric starts each test with empty preferences, so no layout is stored and setup
        // shows the layout dialog.
        MultipleScreenActivity screens = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_screen_three).performClick();
        // Once container four is gone, the three-screen choice has been applied.
        Steps.until(() -> screens.containerFour.getVisibility() == View.GONE);
        assertEquals(3, screens.screenLayout);
        assertEquals(View.VISIBLE, screens.containerThree.getVisibility());
    }
}
