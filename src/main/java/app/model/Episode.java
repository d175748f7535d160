/*
 * One episode of a series: id, title, still image URL, duration text and the container
 * extension that its stream address ends in. Serializable, because click listeners carry it as
 * their payload.
 */
package app.model;

import java.io.Serializable;

public class Episode implements Serializable {

    public String id;
    public String title;
    public String imageUrl;
    public String duration;
    public String extension;
}
