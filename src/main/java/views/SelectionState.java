/*
 * The selected position of a list, -1 for none; DispatchRunnable kind 15 clears it.
 */
package views;

public class SelectionState {
    public int selectedIndex = -1;
}
