/*
 * Collects the categories of a playlist login from its entries, as AppHelper.readFavorites hands
 * them over: type 4 takes the live channels and type 5 the movies. Kind 5 lists each group once,
 * as a Category whose id and name are the group, in the list given; kind 4 counts the entries of
 * each group in the map given, keyed by the group in lower case.
 */
package favorites;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import app.model.Category;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.ItemCallback;
import lantevik.welmetro.utils.helper.StreamItem;

public final class FavoriteState implements ItemCallback {

    public final AppHelper appHelper;
    public final int type;
    public final Object target;
    public final int kind;

    public FavoriteState(AppHelper appHelper, int type, Object target, int kind) {
        this.appHelper = appHelper;
        this.type = type;
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItem(StreamItem item) {
        int wanted = type == 5 ? AppHelper.TYPE_MOVIE : AppHelper.TYPE_LIVE;
        if (item.type != wanted || item.categoryId == null || item.categoryId.isEmpty()) {
            return;
        }
        if (kind == 5) {
            Collection<Category> categories = (Collection<Category>) target;
            for (Category category : categories) {
                if (category.name.equals(item.categoryId)) {
                    return;
                }
            }
            categories.add(new Category(item.categoryId, item.categoryId));
        } else {
            ((Map<String, Integer>) target).merge(item.categoryId.toLowerCase(Locale.ROOT), 1, Integer::sum);
        }
    }
}
