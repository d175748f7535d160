/*
 * Stand-in for the state of an unknown grid library (MultiTaskRunnable2 kind 21): the grid and the
 * key of the selected item.
 */
package grid;

public class GridState {
    public GridView grid;
    public String selectedKey;
}
