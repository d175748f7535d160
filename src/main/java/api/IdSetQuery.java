/*
 * Collects, once each and in order of appearance, the ids of the categories that hold radio
 * stations in the live list. seen holds the ids met so far; ids receives them. kind is the
 * query's number in the radio screen's loader (18, the station categories).
 */
package api;

import java.util.ArrayList;
import java.util.HashSet;

import app.model.CategoryItem;
import lantevik.welmetro.utils.helper.AppHelper;

public final class IdSetQuery implements AppHelper.LiveQuery {

    public final int kind;
    public final HashSet seen;
    public final ArrayList ids;

    public IdSetQuery(int kind, HashSet seen, ArrayList ids) {
        this.kind = kind;
        this.seen = seen;
        this.ids = ids;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChannel(CategoryItem channel, String streamType) {
        if ("radio_streams".equals(streamType) && seen.add(channel.categoryId)) {
            ids.add(channel.categoryId);
        }
    }
}
