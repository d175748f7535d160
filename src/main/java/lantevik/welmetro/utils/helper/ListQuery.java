/*
 * Collects the radio stations of the live list (its entries of stream type "radio_streams") into
 * the list given. kind is the query's number in the radio screen's loader (4, the stations).
 */
package lantevik.welmetro.utils.helper;

import java.util.ArrayList;

import app.model.CategoryItem;

public final class ListQuery implements AppHelper.LiveQuery {

    public final int kind;
    public final ArrayList stations;

    public ListQuery(int kind, ArrayList stations) {
        this.kind = kind;
        this.stations = stations;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChannel(CategoryItem channel, String streamType) {
        if ("radio_streams".equals(streamType)) {
            stations.add(channel);
        }
    }
}
