/*
 * One live channel or radio station: its stream id, name, logo URL and category id. label is an
 * optional second line that the library screen shows under the name. Serializable, because click
 * listeners and library entries carry it as their payload.
 */
package app.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {

    public String id;
    public String name;
    public String imageUrl;
    public String categoryId;
    public String label;
}
