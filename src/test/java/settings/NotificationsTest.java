/*
 * Opens the notifications screen against the stub backend and reads its rows. open() waits for the
 * expected item count and then runs pending main-thread work. The test opens one notification,
 * hides another and reopens the screen to check the hidden one stays out.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.NotificationsWebActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Steps;
import testsupport.StubServers;

/** The notifications screen lists the backend's notifications; a hidden one stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Rule
    public final StubServers servers = new StubServers();

    /**
     * Items arrive asynchronously; idling the main looper for 200 ms then runs posted and briefly
     * delayed work, so the rows are bound before they are read.
     */
    private static RecyclerView open(int expected) {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        Steps.until(() -> activity.items.size() >= expected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity.findViewById(R.id.rv);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) Steps.row(list, position).findViewById(R.id.tv_notify_title)).getText().toString();
    }

    @Test
    public void listsOpensAndHidesNotifications() throws Exception {
        RecyclerView list = open(2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Welcome", title(list, 0));

        View terms = Steps.row(list, 1);
        terms.performClick();
        // The list's context is the hosting activity, which is needed here to read the intent it
        // started.
        NotificationsActivity activity = (NotificationsActivity) list.getContext();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationsWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Terms updated", opened.getStringExtra("title"));

        // Removing row 0 hides "Welcome", leaving one row at once.
        Steps.row(list, 0).findViewById(R.id.tv_remove_notification).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        // A fresh screen must still list only "Terms updated", so the hidden state outlives the
        // first activity.
        RecyclerView again = open(1);
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("Terms updated", title(again, 0));
    }
}
