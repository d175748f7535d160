/*
 * One cast member of a movie: name and the TMDB profile image path.
 */
package cl;

public class CastItem {

    public String name;
    public String profilePath;
}
