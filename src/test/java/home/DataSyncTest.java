/*
 * Data sync (DataSyncActivity): the stored live, movie and series lists are downloaded again from
 * the provider into the content store with their sizes, then sync_done shows and the home opens; a
 * list whose size did not change is kept; offline, it only says so and opens the home.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.homeplayer.pro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionHolder;
import lantevik.welmetro.activity.DataSyncActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import lantevik.welmetro.utils.helper.SyncHelper;
import testsupport.Steps;
import testsupport.StubServers;

@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    @Rule
    public final StubServers servers = new StubServers();

    /** Signs in with the given sections marked as loaded before, and runs the sync to its end. */
    private DataSyncActivity sync(String... loaded) {
        SessionHolder session = HomeFixture.signIn(servers);
        for (String dateKey : loaded) {
            session.saveCurrentDate(dateKey);
        }
        DataSyncActivity activity = Robolectric.buildActivity(DataSyncActivity.class).setup().get();
        Steps.until(activity::isFinishing);
        return activity;
    }

    @Test
    public void syncStoresTheProviderListsAndOpensTheHome() {
        DataSyncActivity activity = sync("date_tv", "date_movies", "date_series");
        AppHelper store = new AppHelper(activity);
        assertEquals(6, store.getLiveSize());
        assertEquals(4, store.getMovieSize());
        assertEquals(2, store.getSeriesSize());
        assertFalse(store.getValue("update_date", "").isEmpty());
        Steps.until(SyncHelper.syncingTypes::isEmpty);
        assertEquals(4, new DatabaseHelper(activity).getMoviesCount());
        assertEquals(activity.getString(R.string.sync_done), Steps.toast());
        HomeFixture.assertStarted(activity, OneUIActivity.class, null);
    }

    @Test
    public void listOfUnchangedSizeIsKept() {
        new AppHelper(RuntimeEnvironment.getApplication()).putInt("live_size_all", 6);
        DataSyncActivity activity = sync("date_tv");
        AppHelper store = new AppHelper(activity);
        assertFalse(store.jsonFile("json_live").exists());
        assertEquals(6, store.getLiveSize());
    }

    @Test
    public void offlineSyncOnlySaysSoAndOpensTheHome() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        DataSyncActivity activity = Robolectric.buildActivity(DataSyncActivity.class).setup().get();
        assertEquals(activity.getString(R.string.err_internet_not_connected), Steps.toast());
        assertTrue(new AppHelper(activity).getValue("update_date", "").isEmpty());
        HomeFixture.assertStarted(activity, OneUIActivity.class, null);
    }
}
