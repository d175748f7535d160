/*
 * A grid layout manager that intercepts focus searches to steer D-pad moves on three screens; kind
 * picks the screen and target is cast to it. For live TV it defers to findNextFocusInGrid. On a TV
 * box, a rightward move with no result there goes to a visible action button. For movie and series
 * grids on a TV box, a downward move either goes to the next focusable view or calls i0 and posts
 * a ScrollRunnable, while focus stays put.
 */
package app.handlers;

import android.view.FocusFinder;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class FocusGridLayoutManager extends GridLayoutManager {

    /**
     * 0 selects the live TV branch, 1 the movie branch and any other value the series branch;
     * target must be the matching activity or the cast throws.
     */
    public final int kind;
    public final androidx.nemosofts.b_2 target;

    public FocusGridLayoutManager(androidx.nemosofts.b_2 target, int kind) {
        super(target, 1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        switch (kind) {
            case 0: {
                LiveTvActivity self = (LiveTvActivity) target;
                View output = LiveTvActivity.findNextFocusInGrid(self, self.channelList, focused, direction, getSpanCount());
                // The button fallback applies only when the grid search found nothing, on a TV
                // box, and for a rightward move; in every other case the null result stands.
                if (output == null && self.isTv && direction == View.FOCUS_RIGHT) {
                    View actions = self.findViewById(R.id.ll_live_actions);
                    if (actions.getVisibility() == View.VISIBLE) {
                        // Checked in this order, so btn_live_epg is preferred over btn_live_fav
                        // when both qualify; if neither does, output stays null.
                        int[] actionIds = {R.id.btn_live_epg, R.id.btn_live_fav};
                        for (int id : actionIds) {
                            View candidate = self.findViewById(id);
                            if (candidate.getVisibility() == View.VISIBLE && candidate.isFocusable()) {
                                output = candidate;
                                break;
                            }
                        }
                    }
                }
                // A null result lets RecyclerView carry on with its normal focus search.
                return output != null ? output : null;
            }
            case 1: {
                MovieActivity self = (MovieActivity) target;
                View output = null;
                // Only downward moves in a grid on a TV box are intercepted; every other move
                // returns null.
                if (self.isTv && direction == View.FOCUS_DOWN && self.movieList.getLayoutManager() instanceof GridLayoutManager) {
                    RecyclerView.Adapter<?> adapter = self.movieList.getAdapter();
                    View itemView = self.movieList.findContainingItemView(focused);
                    if (adapter == null || itemView == null) {
                        return null;
                    }
                    int pos = self.movieList.getChildAdapterPosition(itemView);
                    int count = adapter.getItemCount();
                    // count == 0 is rejected here because count - 1 is used as a position below.
                    if (pos == RecyclerView.NO_POSITION || count == 0) {
                        return null;
                    }
                    GridLayoutManager manager = (GridLayoutManager) self.movieList.getLayoutManager();
                    int span = manager.getSpanCount();
                    int cur = manager.getSpanSizeLookup().getSpanGroupIndex(pos, span);
                    int last = manager.getSpanSizeLookup().getSpanGroupIndex(count - 1, span);
                    // Keep focus on the current item unless a lower row takes it.
                    output = focused;
                    // When cur is not less than last, output stays focused, so pressing down there
                    // keeps focus in place instead of letting it leave the list.
                    if (cur < last) {
                        View nextFocus = FocusFinder.getInstance().findNextFocus(self.movieList, focused, direction);
                        if (nextFocus != null) {
                            output = nextFocus;
                        } else {
                            // The target is span positions ahead, capped at the last item: with
                            // span 4, pos 9 and count 12, next is min(13, 11) = 11.
                            int next = Math.min(pos + span, count - 1);
                            self.movieList.scrollToPosition(next);
                            // Posting defers the ScrollRunnable until after this search returns;
                            // focused is returned in the meantime, so focus does not jump
                            // elsewhere.
                            self.movieList.post(new ScrollRunnable(self, next, direction, 0));
                        }
                    }
                }
                return output != null ? output : null;
            }
            // Any kind other than 0 or 1 lands here and runs the movie branch's logic on a
            // SeriesActivity, passing 1 instead of 0 to ScrollRunnable.
            default: {
                SeriesActivity self = (SeriesActivity) target;
                View output = null;
                if (self.isTvBox && direction == View.FOCUS_DOWN && self.movieList.getLayoutManager() instanceof GridLayoutManager) {
                    RecyclerView.Adapter<?> adapter = self.movieList.getAdapter();
                    View itemView = self.movieList.findContainingItemView(focused);
                    if (adapter == null || itemView == null) {
                        return null;
                    }
                    int pos = self.movieList.getChildAdapterPosition(itemView);
                    int count = adapter.getItemCount();
                    if (pos == RecyclerView.NO_POSITION || count == 0) {
                        return null;
                    }
                    GridLayoutManager manager = (GridLayoutManager) self.movieList.getLayoutManager();
                    int span = manager.getSpanCount();
                    int cur = manager.getSpanSizeLookup().getSpanGroupIndex(pos, span);
                    int last = manager.getSpanSizeLookup().getSpanGroupIndex(count - 1, span);
                    // Keep focus on the current item unless a lower row takes it.
                    output = focused;
                    if (cur < last) {
                        View nextFocus = FocusFinder.getInstance().findNextFocus(self.movieList, focused, direction);
                        if (nextFocus != null) {
                            output = nextFocus;
                        } else {
                            int next = Math.min(pos + span, count - 1);
                            self.movieList.scrollToPosition(next);
                            self.movieList.post(new ScrollRunnable(self, next, direction, 1));
                        }
                    }
                }
                return output != null ? output : null;
            }
        }
    }
}
