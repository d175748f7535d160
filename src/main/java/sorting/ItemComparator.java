/*
 * The listener of EpgLogoAdapter's notification rows (NotificationsActivity): a row opens its
 * notification, its remove button hides it.
 */
package sorting;

public interface ItemComparator {
    void onOpen(int position);

    void onRemove(int position);
}
