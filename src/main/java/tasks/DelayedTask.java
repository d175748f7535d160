/*
 * app.tasks.DelayedTask under the package name the movie and series screens import, with their
 * clocks: kind 14 (MovieActivity) and 16 (SeriesActivity) show the time in clockView and run again
 * a second later on the screen's clockHandler, until onDestroy removes them. Other kinds are
 * app.tasks.DelayedTask's.
 */
package tasks;

import java.text.SimpleDateFormat;
import java.util.Date;

import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public class DelayedTask extends app.tasks.DelayedTask {

    public DelayedTask(Object target, int kind) {
        super(target, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                MovieActivity activity = (MovieActivity) target;
                activity.clockView.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
                activity.clockHandler.postDelayed(this, 1000L);
                return;
            }
            case 16: {
                SeriesActivity activity = (SeriesActivity) target;
                activity.clockView.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
                activity.clockHandler.postDelayed(this, 1000L);
                return;
            }
            default:
                super.run();
        }
    }
}
