/*
 * The live channels of the local store, for the live player's paging: every live channel (the
 * playlist's when a playlist login stored one, the provider's otherwise) or those of one category;
 * and for catch-up, the channels that keep an archive.
 */
package lantevik.welmetro.utils.helper;

import android.content.Context;

import java.util.ArrayList;

import app.model.CategoryItem;

public final class LiveDataHelper extends AppHelper {

    public LiveDataHelper(Context context) {
        super(context);
    }

    public ArrayList<CategoryItem> getAllLive() {
        ArrayList<CategoryItem> playlist = getPlaylistLive();
        if (!playlist.isEmpty()) {
            return playlist;
        }
        ArrayList<CategoryItem> channels = getLiveStreams();
        return channels != null ? channels : new ArrayList<>();
    }

    /** The channels whose past programmes the provider keeps (tv_archive 1), for catch-up. */
    public ArrayList<CategoryItem> getArchiveLive() {
        ArrayList<CategoryItem> channels = new ArrayList<>();
        forEachEntry("json_live", entry -> {
            if ("1".equals(text(entry.get("tv_archive")))) {
                channels.add(liveItem(entry));
            }
        });
        return channels;
    }

    public ArrayList<CategoryItem> getLiveByCategory(String categoryId) {
        ArrayList<CategoryItem> channels = new ArrayList<>();
        forEachEntry("json_live", entry -> {
            if (text(entry.get("category_id")).equalsIgnoreCase(categoryId)) {
                channels.add(liveItem(entry));
            }
        });
        return channels;
    }
}
