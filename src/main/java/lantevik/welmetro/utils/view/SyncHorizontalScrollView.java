/*
 * A horizontal scroller for one EPG timeline row that reports each change of its scroll position
 * to a listener, so the screen can scroll the other rows and the time header along with it.
 * While ignoreScroll is set (the rows are being moved to a position in code), changes are not
 * reported, which keeps rows from echoing each other's scrolls.
 */
package lantevik.welmetro.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {

    /** Receives the new horizontal scroll position and the row that scrolled. */
    public interface OnScrollListener {
        void onScrollChanged(int scrollX, SyncHorizontalScrollView view);
    }

    public boolean ignoreScroll = false;
    private OnScrollListener scrollListener;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!ignoreScroll && scrollListener != null && l != oldl) {
            scrollListener.onScrollChanged(l, this);
        }
    }
}
