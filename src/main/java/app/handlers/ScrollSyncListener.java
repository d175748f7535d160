/*
 * Reacts to RecyclerView scroll callbacks. Kinds 0 and 1 mirror the vertical scroll between an EPG
 * screen's channel and program lists, with a shared flag stopping each list's scroll from echoing
 * back. Any other kind recomputes the position and size values held on a g5.l_2 target from the
 * scrolled view's offsets, then calls its f.
 */
package app.handlers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.activity.EPGOneActivity;

public final class ScrollSyncListener extends g5.o0_2 {

    public final int kind;
    public final Object target;

    public ScrollSyncListener(@NonNull Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(@NonNull RecyclerView recyclerView, int dy) {

        switch (kind) {

            case 0 -> {
                
                EPGOneActivity activity = (EPGOneActivity) target;
                // isSyncing is set before scrollBy, so the other list's listener, called back
                // during that scroll, sees it and does not scroll this list back. The flag is
                // cleared afterwards.
                if (!activity.isSyncing) {
                    activity.isSyncing = true;
                    activity.programList.scrollBy(0, dy);
                    activity.isSyncing = false;
                }
                return;
            }

            case 1 -> {
                
                EPGOneActivity activity = (EPGOneActivity) target;
                if (!activity.isSyncing) {
                    activity.isSyncing = true;
                    activity.channelList.scrollBy(0, dy);
                    activity.isSyncing = false;
                }
                return;
            }

            default -> {
                
                g5.l_2 scroller = (g5.l_2) target;

                int offsetX = recyclerView.computeHorizontalScrollOffset();
                int offsetY = recyclerView.computeVerticalScrollOffset();

                int touchSlop = scroller.a;
                int verticalRange = scroller.s.computeVerticalScrollRange();
                // t holds only when the range exceeds r and r is at least a; u is computed the
                // same way from q.
                scroller.t = verticalRange - scroller.r > 0 && scroller.r >= touchSlop;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                scroller.u = horizontalRange - scroller.q > 0 && scroller.q >= touchSlop;

                boolean vExists = scroller.t;
                boolean hExists = scroller.u;
                // When neither holds, f(0) is called only if v is not already 0.
                if (!vExists && !hExists) {
                    if (scroller.v != 0) {
                        scroller.f(0);
                    }
                } else {
                    if (vExists) {
                        float offsetYFactor = offsetY + (scroller.r / 2.0f);
                        
                        // For example, r=100, range=400 and offsetY=150 give a factor of 200, a
                        // top of 100*200/400=50 and a height of 100*100/400=25, kept at 25 by the
                        // cap at r. The int casts and division truncate.
                        int top = (int) (scroller.r * offsetYFactor / verticalRange);
                        scroller.l = top;
                        int height = scroller.r * scroller.r / verticalRange;
                        int minimalHeight = Math.min(scroller.r, height);
                        scroller.k = minimalHeight;
                    }
                    if (hExists) {
                        float offsetXFactor = offsetX + (scroller.q / 2.0f);
                        int left = (int) (scroller.q * offsetXFactor / horizontalRange);
                        scroller.o = left;
                        int width = scroller.q * scroller.q / horizontalRange;
                        int minimalWidth = Math.min(scroller.q, width);
                        scroller.n = minimalWidth;
                    }
                    // f(1) is called only from v 0 or 1, so any other v is left as it is.
                    if (scroller.v == 0 || scroller.v == 1) {
                        scroller.f(1);
                    }
                }
            }
        }
    }
}
