/*
 * Collects the radio stations of one category of the live list into the list given. kind is the
 * query's number in the radio screen's loader (4, the stations).
 */
package lantevik.welmetro.utils.helper;

import java.util.ArrayList;

import app.model.CategoryItem;

public final class CategoryListQuery implements AppHelper.LiveQuery {

    public final int kind;
    public final String categoryId;
    public final ArrayList stations;

    public CategoryListQuery(int kind, String categoryId, ArrayList stations) {
        this.kind = kind;
        this.categoryId = categoryId;
        this.stations = stations;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChannel(CategoryItem channel, String streamType) {
        if ("radio_streams".equals(streamType) && categoryId.equalsIgnoreCase(channel.categoryId)) {
            stations.add(channel);
        }
    }
}
