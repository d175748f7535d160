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

import testsupport.StubServers;

/** The notifications screen lists the backend's notifications; a hidden one stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Rule
    public final StubServers servers = new StubServers();

    private static RecyclerView open(int expected) throws InterruptedException {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        for (int i = 0; i < 200 && activity.items.size() < expected; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = activity.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_notify_title)).getText().toString();
    }

    @Test
    public void listsOpensAndHidesNotifications() throws Exception {
        RecyclerView list = open(2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Welcome", title(list, 0));

        View terms = list.findViewHolderForAdapterPosition(1).itemView;
        terms.performClick();
        NotificationsActivity activity = (NotificationsActivity) list.getContext();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationsWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Terms updated", opened.getStringExtra("title"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove_notification).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        RecyclerView again = open(1);
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("Terms updated", title(again, 0));
    }
}
