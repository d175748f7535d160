/*
 * The category list's listener: onItemSelected reports the row that took the selection
 * (CategoriesClickListener moves the list's highlight there).
 */
package adapter;

public interface CategoryItemListener {

    void onItemSelected(int position);
}
