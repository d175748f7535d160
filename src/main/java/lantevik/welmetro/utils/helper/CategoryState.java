/*
 * What the user set for one category in the category filter: whether it is hidden from the lists
 * (disabled) and the name shown instead of the provider's (empty for none). The saved states come
 * in the user's order, which the lists follow.
 */
package lantevik.welmetro.utils.helper;

public final class CategoryState {

    public boolean disabled;
    public String customName;
}
