/*
 * androidx.core's ListViewAutoScrollHelper (an AutoScrollHelper, whose state is private there)
 * under the name the shrunk scroll-animation runnable reads: touchTarget is the view it watches,
 * listView the list it scrolls, scrollState its ClampedScroller, animating/needsReset/needsCancel
 * its flags and shouldAnimate() whether the list can still scroll.
 */
package scroll;

import android.view.View;
import android.widget.ListView;

public abstract class ScrollerHost {

    public View touchTarget;
    public ListView listView;
    public ScrollState scrollState;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public abstract boolean shouldAnimate();

    /** The ClampedScroller: ramp times, the stop value, the velocity and the ramp value at a time. */
    public abstract static class ScrollState {

        public long startTime;
        public long stopTime;
        public long deltaTime;
        public float stopValue;
        public int rampDown;
        public float velocity;

        public abstract float valueAt(long time);
    }
}
