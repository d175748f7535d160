/*
 * What the live tests share: a provider sign-in with the live catalogue stored as a home screen
 * stores it (CatalogLoadTask type 1), waiting for background work, and clicking a list row.
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.callback.DataCallback;
import app.welmetro.loader.CatalogLoadTask;
import testsupport.StubServers;

final class LiveFixture {

    private LiveFixture() {
    }

    /** Idles the main looper while background work runs, until the condition holds (10 s at most). */
    static void until(BooleanSupplier condition) {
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

    /**
     * Signs the demo account in as a finished provider login does. Android installs the image
     * loader's provider at start; Robolectric does not.
     */
    static void signIn(StubServers servers, String loginType) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        servers.signIn(RuntimeEnvironment.getApplication(), loginType);
    }

    /** Downloads and stores the live categories and channels, as a home screen does before Live TV. */
    static void loadLiveCatalogue() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] status = new String[1];
        new CatalogLoadTask(host, 1, new DataCallback() {
            public void onStart() {
            }

            public void onToggleResult(String result, String message) {
                status[0] = result;
            }
        }).execute();
        until(() -> status[0] != null);
        assertEquals("1", status[0]);
    }

    /** Lays the list out and clicks the row at position where it listens for clicks. */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);
        clickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    /** The texts of the shown text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (root instanceof TextView text) found.add(text.getText().toString());
        for (int i = 0; root instanceof ViewGroup group && i < group.getChildCount(); i++) {
            found.addAll(texts(group.getChildAt(i)));
        }
        return found;
    }

    /** The text of the latest toast (Toasty shows its message in a view of its own). */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            View found = clickable(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
