/*
 * One section of the home screen: its id and title, its type ("slider", "data", or a progress
 * row for any other value) and the movies or series it lists.
 */
package app.model;

import java.util.ArrayList;

public class HomeSection {

    public String id;
    public String title;
    public String type;
    public ArrayList<MovieItem> movies = new ArrayList<>();
    public ArrayList<SeriesItem> series = new ArrayList<>();
}
