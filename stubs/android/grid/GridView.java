/*
 * Stand-in for the view of an unknown grid library (MultiTaskRunnable2 kind 21): its adapter,
 * whether its items changed, and refresh to show them again.
 */
package grid;

public abstract class GridView {
    public GridAdapter adapter;
    public boolean dirty;

    public abstract void refresh();
}
