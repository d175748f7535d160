/*
 * app.tasks.DelayedTask under the package name the live TV screen imports, with its clock: kind
 * 13 shows the time in LiveTvActivity's clockView and the date in its dateView, and runs again a
 * second later on the screen's clockHandler, until onDestroy removes it. Other kinds are
 * app.tasks.DelayedTask's.
 */
package i9;

import java.text.SimpleDateFormat;
import java.util.Date;

import lantevik.welmetro.activity.LiveTvActivity;

public class DelayedTask extends app.tasks.DelayedTask {

    public DelayedTask(Object target, int kind) {
        super(target, kind);
    }

    @Override
    public void run() {
        if (kind != 13) {
            super.run();
            return;
        }
        LiveTvActivity activity = (LiveTvActivity) target;
        Date now = new Date();
        activity.clockView.setText(new SimpleDateFormat("hh:mm a").format(now));
        activity.dateView.setText(new SimpleDateFormat("EEE, dd MMM yyyy").format(now));
        activity.clockHandler.postDelayed(this, 1000L);
    }
}
