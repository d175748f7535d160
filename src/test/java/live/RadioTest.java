/*
 * Radio (RadioActivity): the radio stations of the provider's live list, with the categories that
 * hold them; a tapped station plays in the player bar from its live address.
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lantevik.welmetro.activity.RadioActivity;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class RadioTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void listsTheRadioStationsAndPlaysATappedOne() {
        Steps.signIn(servers, "stream");
        Steps.loadCatalog(1);
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
        Steps.until(() -> !radio.streams.isEmpty());
        // Only the radio stream of the live list, and its category in the bar.
        assertEquals(1, radio.streams.size());
        assertEquals("106", radio.streams.get(0).id);
        assertEquals(View.VISIBLE, radio.categoryRecycler.getVisibility());
        assertEquals("Radio", radio.favoriteCategories.get(0).name);

        LiveFixture.clickRow(radio.stationRecycler, 0);
        assertEquals("Classic FM Radio", radio.nameView.getText().toString());
        assertEquals(servers.provider.baseUrl() + "/live/demo/demo1234/106.m3u8",
                radio.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(radio.player.l());
        radio.playButton.performClick();
        assertFalse(radio.player.l());
    }
}
