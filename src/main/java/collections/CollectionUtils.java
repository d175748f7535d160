/*
 * List helpers: the element counted from the end of a list, and a list joined into text.
 */
package collections;

import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** getFromEnd(1, list) is the last element, 2 the one before it. */
    public static Object getFromEnd(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * The items' text joined by separator, between prefix and postfix (null for none). transform
     * must be null: items are shown as their toString(). defaultsMask is the caller's record of
     * which arguments it left at their defaults.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Object transform, int defaultsMask) {
        StringBuilder text = new StringBuilder(prefix != null ? prefix : "");
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                text.append(separator);
            }
            text.append(item);
            first = false;
        }
        return text.append(postfix != null ? postfix : "").toString();
    }
}
