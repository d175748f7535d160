/*
 * Long-click handler shared by three adapters, where mode decides how owner, item and payload are
 * cast. Mode 1 opens the host's category popup for a category row; mode 0 moves a
 * SeriesListAdapter's highlighted category and opens the activity's popup; any other mode shows a
 * delete dialog for a MovieListAdapter row. The first constructor always sets mode 1, and the
 * general one takes the mode from the caller, who must pass objects of the matching types.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.MultiCallback;
import app.nav.DialogHelper;
import app.player.CallbackAdapter;
import metrics.CategoryActionsPopup;
import app.model.Category;
import app.model.ContentItem;
import navigation.NavigationHost;
import lantevik.welmetro.activity.FilterCategoriesActivity;
import state.FavoriteState;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object item;
    public final Object payload;

    public ItemLongClickListener(
            CategoryAdapter2 owner, CategoryHolder holder, Category obj) {
        this.mode = 1;
        this.owner = owner;
        this.payload = holder;
        this.item = obj;
    }

    public ItemLongClickListener(
            RecyclerView.Adapter owner, Object item, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.payload = payload;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (mode) {
            case 1:
                CategoryAdapter2 adapter = (CategoryAdapter2) owner;
                RecyclerView.ViewHolder mHolder = (CategoryHolder) payload;
                Category obj = (Category) item;
                FavoriteState state = adapter.longClickListener;
                View itemView = mHolder.itemView;
                List list = (List) state.list;
                int selectedLimit = state.limit;
                NavigationHost host = (NavigationHost) state.host;
                // Categories at positions below state.limit get no popup, and false leaves the
                // long click unconsumed; with a limit of 2, the first two entries return false. A
                // category missing from the list gives -1 and is treated the same way whenever the
                // limit is zero or more.
                if (list.indexOf(obj) < selectedLimit) {
                    return false;
                }
                CategoryActionsPopup popup = (CategoryActionsPopup) host.categoryPopup;
                popup.show(itemView, obj);
                return true;
            case 0:
                SeriesListAdapter adapter0 = (SeriesListAdapter) owner;
                Category obj0 = (Category) item;
                RecyclerView.ViewHolder holder0 = (CategoryCheckViewHolder) payload;
                // Both the previous selection and the new one are refreshed, so the old highlight
                // clears and the new one shows before the popup opens.
                Category oldItem = (Category) adapter0.progressStore;
                adapter0.progressStore = obj0;
                adapter0.refreshItem(oldItem);
                adapter0.refreshItem(obj0);
                CallbackAdapter callback = (CallbackAdapter) adapter0.callback;
                View itemView0 = holder0.itemView;
                FilterCategoriesActivity activity = (FilterCategoriesActivity) callback.target;
                activity.actionsPopup.show(itemView0, obj0);
                return true;
            default:
                MovieListAdapter adapter1 = (MovieListAdapter) owner;
                // In this mode, item holds the holder and payload holds the content item, the
                // reverse of the other modes. False is returned, so the long click is not consumed
                // even though the dialog opens.
                MovieListHolder holder1 = (MovieListHolder) item;
                ContentItem obj1 = (ContentItem) payload;
                DialogHelper.showDeleteDialog(adapter1.context,
                        new MultiCallback(adapter1, holder1, obj1, 12));
                return false;
        }
    }
}
