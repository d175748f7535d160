/*
 * One series: name, series id, cover URL, rating text and its category id. Serializable, because
 * library entries carry it as their payload.
 */
package app.model;

import java.io.Serializable;

public class SeriesItem implements Serializable {

    public String name;
    public String seriesId;
    public String cover;
    public String rating;
    public String categoryId;

    public SeriesItem(String name, String seriesId, String cover, String rating, String categoryId) {
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.rating = rating;
        this.categoryId = categoryId;
    }
}
