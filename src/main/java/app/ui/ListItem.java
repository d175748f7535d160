/*
 * Data for one list entry, where id, label, subtitle and the serializable payload are fixed at
 * creation. Selection, position, image, url and name can change later.
 */
package app.ui;

import java.io.Serializable;

public final class ListItem {

    public final int id;
    public final String label;
    public final String subtitle;
    public final Serializable payload;

    public boolean selected;
    public int position;

    public String image;
    public String url;
    public String name;
    public int streamDailyVodSeek;

    public ListItem(int id, String label, String subtitle, Serializable payload) {
        this.id = id;
        this.label = label;
        this.subtitle = subtitle;
        this.payload = payload;
    }
}
