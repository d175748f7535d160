/*
 * The home chooser (HomeNavigator.openHome): playlist, single stream and local videos logins open
 * their own screens; a provider login opens the themed home that the stored "is_theme" names, the
 * OneUI home for 0 or an unknown code.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.HomeNavigator;
import app.session.SessionHolder;
import lantevik.welmetro.activity.LocalStorageActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.SingleStreamActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.ChristmasActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenActivity;
import lantevik.welmetro.activity.ui.MovieUiActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.activity.ui.RamadanActivity;
import lantevik.welmetro.activity.ui.SportsActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import lantevik.welmetro.activity.ui.VibeUIActivity;

/**
 * Drives HomeNavigator.openHome once per row, with a fresh caller activity each time, and checks
 * which screen it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigatorTest {

    @Test
    public void loginTypeAndThemeChooseTheHomeScreen() {
        // Each row holds a login type, the stored is_theme and the expected screen. Playlist,
        // single_stream and videos ignore the theme, so playlist with theme 5 still opens
        // PlaylistActivity. Themes 1 to 10 each pick a home; theme 11, outside that range, falls
        // back to OneUI.
        Object[][] table = {
                {"playlist", 5, PlaylistActivity.class},
                {"single_stream", 0, SingleStreamActivity.class},
                {"videos", 0, LocalStorageActivity.class},
                {"one_ui", 0, OneUIActivity.class},
                {"stream", 1, GlossyActivity.class},
                {"stream", 2, HalloweenActivity.class},
                {"stream", 3, RamadanActivity.class},
                {"stream", 4, PlayBoxActivity.class},
                {"stream", 5, VUIActivity.class},
                {"stream", 6, ChristmasActivity.class},
                {"stream", 7, SportsActivity.class},
                {"stream", 8, MovieUiActivity.class},
                {"stream", 9, BlackPantherActivity.class},
                {"stream", 10, VibeUIActivity.class},
                {"stream", 11, OneUIActivity.class},
        };
        for (Object[] row : table) {
            // A new caller per row makes getNextStartedActivity return only this row's start, and
            // ties isFinishing to this call alone.
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SessionHolder session = new SessionHolder(caller, 5);
            session.saveLoginType((String) row[0]);
            ((SharedPreferences.Editor) session.third).putInt("is_theme", (Integer) row[1]).commit();
            HomeNavigator.openHome(true, caller);
            Intent started = shadowOf(caller).getNextStartedActivity();
            // The failure message names the row, for example "stream/6", so a mismatch points
            // straight at the theme code.
            assertEquals(row[0] + "/" + row[1], ((Class<?>) row[2]).getName(), started.getComponent().getClassName());
            // openHome also finishes the caller for every row in the table.
            assertTrue(caller.isFinishing());
        }
    }
}
