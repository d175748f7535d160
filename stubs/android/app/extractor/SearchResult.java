/*
 * Stand-in for media3's BinarySearchSeeker.TimestampSearchResult (its fields are private in
 * media3): type is 0 when the target was found, -1 when the position was overestimated, -2 when
 * it was underestimated and -3 when the range holds no timestamp; time and position are the
 * values to narrow the search with.
 */
package app.extractor;

public class SearchResult {
    public final int type;
    public final long time;
    public final long position;

    public SearchResult(int type, long time, long position) {
        this.type = type;
        this.time = time;
        this.position = position;
    }
}
