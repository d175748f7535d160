/*
 * One image of a movie's gallery: the TMDB file path and the image's size.
 */
package cl;

public class GalleryImage {

    public String filePath;
    public int width;
    public int height;
}
