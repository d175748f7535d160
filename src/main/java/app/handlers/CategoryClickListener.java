/*
 * Receives the category picked in a live filter screen's CategoryAdapter2. Kind 2 (FilterActivity)
 * selects the category and loads its channels; kind 3 (FilterPlaylistActivity) selects it and
 * runs FilterPlaylistRunnable mode 0, which asks for the PIN first for adult categories.
 */
package app.handlers;

import app.model.Category;
import app.ui.OnPositionClickListener;
import app.ui.PositionCallback;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;

public final class CategoryClickListener implements PositionCallback, OnPositionClickListener {

    public final Object activity;
    public final int kind;

    public CategoryClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPositionSelected(int position) {
        switch (kind) {
            case 2 -> {
                FilterActivity act = (FilterActivity) activity;
                if (position < 0 || position >= act.categories.size()) return;
                act.selectedPosition = position;
                act.selectedCategoryId = act.categories.get(position).id;
                act.loadContent();
            }
            default -> {
                FilterPlaylistActivity act = (FilterPlaylistActivity) activity;
                if (position < 0 || position >= act.categories.size()) return;
                // Playlist categories are keyed by their group name.
                act.selectedCategoryId = ((Category) act.categories.get(position)).name;
                new FilterPlaylistRunnable(act, position, 0).run();
            }
        }
    }
}
