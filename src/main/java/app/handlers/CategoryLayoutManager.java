/*
 * The vertical layout of a browsing screen's category list; kind names the screen: 0 live TV,
 * 1 movies, 2 series. On a D-pad, down on the last category keeps the focus there instead of
 * letting it jump to whatever view the search finds in another column.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryLayoutManager extends LinearLayoutManager {
    public final Activity activity;
    public final int kind;

    public CategoryLayoutManager(Activity activity, int kind) {
        super(activity, RecyclerView.VERTICAL, false);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        View item = findContainingItemView(focused);
        int position = item != null ? getPosition(item) : RecyclerView.NO_POSITION;
        if (direction == View.FOCUS_DOWN && position != RecyclerView.NO_POSITION && position == getItemCount() - 1) {
            return focused;
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
