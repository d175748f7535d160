/*
 * One downloaded movie or episode: its title, the local video and image files, the table that
 * records it with its stream id, the download progress in percent that the notification shows, and
 * the key that tags its download request.
 */
package app.model;

public class ContentItem {

    public String title;
    public String filePath;
    public String imagePath;
    public String tableName;
    public String streamId;
    public int progress;
    public String key;
}
