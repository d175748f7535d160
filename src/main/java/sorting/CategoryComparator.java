/*
 * Orders categories by the user's saved order: the order of the saved states, keyed by category
 * id. Categories without a saved state come after those with one; a stable sort keeps them in the
 * provider's order. Kind 1 is the saved order, the only one the lists use.
 */
package sorting;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.model.Category;
import lantevik.welmetro.utils.helper.CategoryState;

public final class CategoryComparator implements Comparator<Category> {

    public final int kind;
    private final HashMap<String, Integer> positions = new HashMap<>();

    public CategoryComparator(LinkedHashMap<String, CategoryState> states, int kind) {
        this.kind = kind;
        int position = 0;
        for (String id : states.keySet()) {
            positions.put(id, position++);
        }
    }

    @Override
    public int compare(Category a, Category b) {
        return Integer.compare(position(a), position(b));
    }

    private int position(Category category) {
        Integer position = positions.get(category.id);
        return position != null ? position : Integer.MAX_VALUE;
    }
}
