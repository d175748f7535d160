/*
 * Told by ContentStore how many streams an imported list holds, it stores that as the list's size
 * (the figure the sync screen shows and compares a new download with). The index names the list
 * as SyncHelper's imports number them: 0 live, 1 series, 2 movies.
 */
package lantevik.welmetro.utils.helper;

public final class SyncCallback {

    private static final String[] SIZE_KEYS = {"live_size_all", "series_size_all", "movie_size_all"};

    public final SyncHelper helper;
    public final int index;

    public SyncCallback(SyncHelper helper, int index) {
        this.helper = helper;
        this.index = index;
    }

    public void onImported(int streamCount) {
        if (index >= 0 && index < SIZE_KEYS.length) {
            helper.putInt(SIZE_KEYS[index], streamCount);
        }
    }
}
