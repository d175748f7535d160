/*
 * What the home tests share: a themed home screen opened after a provider sign-in and its
 * catalogue tiles tapped until the provider's lists are stored.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.homeplayer.pro.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.session.SessionHolder;
import lantevik.welmetro.utils.helper.SyncHelper;
import testsupport.Steps;
import testsupport.StubServers;

final class HomeFixture {

    private HomeFixture() {
    }

    /** Signs the demo account in as a finished provider login does ("islogged" included). */
    static SessionHolder signIn(StubServers servers) {
        servers.signIn(RuntimeEnvironment.getApplication(), "one_ui");
        SessionHolder session = new SessionHolder(RuntimeEnvironment.getApplication(), 5);
        ((SharedPreferences.Editor) session.third).putBoolean("islogged", true).commit();
        return session;
    }

    static <T extends Activity> ActivityController<T> open(StubServers servers, Class<T> screen) {
        signIn(servers);
        // Frames (Christmas's snow fall) only as the clock moves, as on a display.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(screen).setup();
    }

    /**
     * Taps the tiles of live TV, movies and series once each and waits until all three are stored
     * and imported into the content store.
     */
    static void loadAll(Activity home, int liveTile, int movieTile, int seriesTile) {
        SessionHolder session = new SessionHolder(home, 5);
        home.findViewById(liveTile).performClick();
        home.findViewById(movieTile).performClick();
        home.findViewById(seriesTile).performClick();
        Steps.until(() -> !session.getPref("date_tv").isEmpty() && !session.getPref("date_movies").isEmpty()
                && !session.getPref("date_series").isEmpty() && SyncHelper.syncingTypes.isEmpty());
    }

    /** Opens the screen, loads its three catalogues and returns to it; the counts read as given. */
    static <T extends Activity> T loaded(StubServers servers, Class<T> screen, String channels, String movies, String series) {
        ActivityController<T> home = open(servers, screen);
        T activity = home.get();
        loadAll(activity, R.id.select_live, R.id.select_movie, R.id.select_series);
        home.pause().resume();
        Steps.until(() -> Steps.text(activity, R.id.tv_channels_count).equals(channels));
        assertEquals(movies, Steps.text(activity, R.id.tv_movies_count));
        assertEquals(series, Steps.text(activity, R.id.tv_series_count));
        return activity;
    }

    /** The screen the activity started last, with the pageType extra it was given. */
    static void assertStarted(Activity from, Class<?> screen, String pageType) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(pageType, started.getStringExtra("pageType"));
    }
}
