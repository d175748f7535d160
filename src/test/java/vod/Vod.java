/*
 * Test support of the vod tests: waiting for background work (OkHttp, task executors) by letting
 * the main looper run, signing in, and storing the signed-in provider's movie or series catalogue the way a
 * home screen does (CatalogLoadTask).
 */
package vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.callback.DataCallback;
import app.welmetro.loader.CatalogLoadTask;
import com.squareup.picasso.PicassoProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testsupport.StubServers;

final class Vod {

    private Vod() {
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast, whose view is the text box that Toasty shows. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Signs the demo account in as a stream login; the image loader's provider starts as the app's manifest has it. */
    static void signIn(StubServers servers) {
        servers.signIn(RuntimeEnvironment.getApplication(), "stream");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Stores catalogue type 2 (movies) or 3 (series) of the signed-in account. */
    static void loadCatalog(int type) {
        String[] status = new String[1];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new CatalogLoadTask(host, type, new DataCallback() {
            public void onStart() {
            }

            public void onToggleResult(String result, String message) {
                status[0] = result;
            }
        }).execute();
        waitUntil(() -> status[0] != null);
        assertEquals("1", status[0]);
    }
}
