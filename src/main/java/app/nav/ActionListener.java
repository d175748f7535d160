/*
 * What the delete confirmation (DialogHelper.showDeleteDialog) runs once delete is pressed: the
 * row it was opened for is deleted.
 */
package app.nav;

public interface ActionListener {
    void onAction();
}
