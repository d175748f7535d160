/*
 * Pairs a ContentAdapter with a position in it as two final fields.
 */
package app.ui;

public final class ItemPosition {
    public final ContentAdapter item;
    public final int position;

    public ItemPosition(ContentAdapter item, int position) {
        this.item = item;
        this.position = position;
    }
}
