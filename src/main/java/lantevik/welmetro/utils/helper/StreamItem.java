/*
 * One stream of the saved content: its type (1 for a live stream), category id and image URL.
 */
package lantevik.welmetro.utils.helper;

public class StreamItem {

    public int type;
    public String categoryId;
    public String imageUrl;
}
