/*
 * One content category (live, movie, series or radio) as the lists show it. The fixed entries
 * favourites, recently watched and recently added use the ids "01", "02" and "03". The category
 * filter screen sets hidden and locked, the saved category states set disabled and customName, and
 * count stays -1, which hides the count badge, until a count is known.
 */
package app.model;

public class Category {

    public String id;
    public String name;
    public boolean locked;
    public boolean hidden;
    public boolean disabled;
    public String customName;
    public int count = -1;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
