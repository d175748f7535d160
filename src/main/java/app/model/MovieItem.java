/*
 * One movie (VOD stream): stream id, name, poster URL and rating text. Serializable, because
 * library entries carry it as their payload.
 */
package app.model;

import java.io.Serializable;

public class MovieItem implements Serializable {

    public String streamId;
    public String name;
    public String imageUrl;
    public String rating;
}
