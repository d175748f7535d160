/*
 * The Sports home screen and the two built on it (MovieUi, BlackPanther), each opened after a
 * provider sign-in: the three catalogues load from the provider through each screen's own load
 * callbacks and the counts show them. The tiles are Sports's own, checked once.
 */
package home;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.MovieUiActivity;
import lantevik.welmetro.activity.ui.SportsActivity;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SportsHomesTest {

    @Rule
    public final StubServers servers = new StubServers();

    @Test
    public void sportsLoadsShowsCountsAndOpensLiveTvAndCatchUp() {
        SportsActivity home = HomeFixture.loaded(servers, SportsActivity.class, "6", "4", "2");
        home.findViewById(R.id.select_live).performClick();
        HomeFixture.assertStarted(home, LiveTvActivity.class, "online");
        home.findViewById(R.id.select_catch_up).performClick();
        HomeFixture.assertStarted(home, CatchUpActivity.class, null);
    }

    @Test
    public void movieUiLoadsLiveAndSeriesThroughItsOwnCallbacks() {
        HomeFixture.loaded(servers, MovieUiActivity.class, "6", "4", "2");
    }

    @Test
    public void blackPantherLoadsMoviesThroughItsOwnCallback() {
        HomeFixture.loaded(servers, BlackPantherActivity.class, "6", "4", "2");
    }
}
