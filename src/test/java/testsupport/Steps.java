/*
 * Steps the tests share: waiting for background work (OkHttp, task executors) by letting the main
 * looper run, the screen a click started, a pick in the system's picker that it opened, the text of
 * the latest toast or of a view, a list's row, a provider sign-in as the app's start leaves it, and
 * storing a catalogue of the signed-in account the way a home screen does (CatalogLoadTask).
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.callback.DataCallback;
import app.welmetro.loader.CatalogLoadTask;

public final class Steps {

    private Steps() {
    }

    /** Idles the main looper while background work runs, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast, plain or Toasty's (whose text is its view); null when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() instanceof TextView view ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent next(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the system's picker that the activity opened, as a user who picks the address. */
    public static void pick(Activity activity, Uri picked) {
        Intent picker = next(activity);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at position of a list laid out on a large screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Stores the provider's demo account as signed in with the given login type. Android installs
     * the image loader's provider at start; Robolectric does not.
     */
    public static void signIn(StubServers servers, String loginType) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        servers.signIn(RuntimeEnvironment.getApplication(), loginType);
    }

    /** Stores catalogue type 1 (live), 2 (movies) or 3 (series) of the signed-in account. */
    public static void loadCatalog(int type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] status = new String[1];
        new CatalogLoadTask(host, type, new DataCallback() {
            public void onStart() {
            }

            public void onToggleResult(String result, String message) {
                status[0] = result;
            }
        }).execute();
        until(() -> status[0] != null);
        assertEquals("1", status[0]);
    }
}
