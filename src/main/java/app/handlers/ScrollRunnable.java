/*
 * Posted after a D-pad move has scrolled a grid to a row that was not laid out yet: once the row
 * exists, the card at position takes the focus. target is the grid itself, or with kind 0 a movie
 * screen and with kind 1 a series screen, whose grid is used.
 */
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SeriesActivity;

public final class ScrollRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final int direction;
    public final int kind;

    public ScrollRunnable(Object target, int position, int direction, int kind) {
        this.target = target;
        this.position = position;
        this.direction = direction;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView grid = target instanceof RecyclerView ? (RecyclerView) target
                : kind == 0 ? ((MovieActivity) target).movieList : ((SeriesActivity) target).movieList;
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus(direction);
        }
    }
}
