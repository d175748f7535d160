/*
 * One programme of a channel guide: the Base64 title as the server sends it and the start and end
 * times as epoch timestamps in text.
 */
package app.model;

public class EpgEntry {

    public String title;
    public String start;
    public String end;

    public EpgEntry(String title, String start, String end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
