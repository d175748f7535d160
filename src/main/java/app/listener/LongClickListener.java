/*
 * The long-press state a CategoryAdapter2 holds (state.FavoriteState), as the adapter names it.
 */
package app.listener;

import java.util.List;

public final class LongClickListener extends state.FavoriteState {
    public LongClickListener(List list, int limit, Object host) {
        super(list, limit, host);
    }
}
