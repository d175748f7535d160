/*
 * What a category list's long press needs: the list shown, how many fixed entries lead it (they
 * get no popup), and the NavigationHost whose category popup opens for the others.
 */
package state;

import java.util.List;

public class FavoriteState {
    public final List list;
    public final int limit;
    public final Object host;

    public FavoriteState(List list, int limit, Object host) {
        this.list = list;
        this.limit = limit;
        this.host = host;
    }
}
