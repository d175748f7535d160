/*
 * One choice of a single-choice dialog: the id that is stored when it is picked, and its text.
 */
package app.model;

public class RadioItem {

    public int id;
    public String title;

    public RadioItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
